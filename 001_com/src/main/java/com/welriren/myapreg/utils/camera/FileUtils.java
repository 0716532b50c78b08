/*
 * File helpers used when saving images: turning a path into a File, creating a file and its parent
 * directories if missing, and closing streams quietly.
 */
package com.welriren.myapreg.utils.camera;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件工具（保存图片用）
 */
public class FileUtils {

    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /**
     * 文件存在或创建成功返回true（父目录一并创建）
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // A directory already at the path counts as failure, because only a regular file is
        // accepted.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // If mkdirs fails, the method returns before createNewFile is tried.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            // Null entries are skipped, and a failed close doesn't stop the remaining ones.
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
