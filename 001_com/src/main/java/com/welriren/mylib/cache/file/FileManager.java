/*
 * Picks and measures an on-disk cache folder, kept as one shared instance whose folder name lives
 * in a static field. The folder sits under external storage when that is mounted and writable, and
 * otherwise under the app's files directory. Size and cleanup cover both locations at once. Actual
 * deletion goes through a lazily created FileUtil.
 */
package com.welriren.mylib.cache.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 文件缓存管理类
 */
public class FileManager {

    private static FileManager fileManager;

    private static final String DEFAULT_CACHE_DIR = "com.welriren.myfranwork/cache";

    private Context context;
    private FileUtil fileUtil;

    /**
     * Static, so the folder name belongs to the class; each constructor call overwrites it.
     */
    private static String CACHE_DIR = "";

    /**
     * Resolved once at construction, so a later change in storage state does not update it.
     */
    private String cacheDirectory;

    private FileManager(Context context, String cacheDir) {
        this.context = context;
        CACHE_DIR = cacheDir;
        cacheDirectory = getCacheDirectory();
    }

    public static FileManager getInstance(Context context) {
        if (fileManager == null) {
            fileManager = new FileManager(context, DEFAULT_CACHE_DIR);
        }
        return fileManager;
    }

    public static FileManager getInstance(Context context, String cacheDir) {
        // Rebuilds the instance when the requested folder differs from the current one;
        // getInstance(context) never does, and keeps whatever folder was set last.
        if (fileManager == null || CACHE_DIR == null || !CACHE_DIR.equals(cacheDir)) {
            fileManager = new FileManager(context, cacheDir);
        }
        return fileManager;
    }

    public String getCacheDirectory() {
        // Uses external storage only when its state is mounted and its root reports writable.
        boolean isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        if (isMounted) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (file.canWrite()) {
                return getExternalCacheDir();
            }
        }

        return getInternalCacheDir();
    }

    /**
     * 获取缓存路径
     *
     * @return
     */
    public String getInternalCacheDir() {
        return context.getFilesDir().getAbsolutePath() + "/" + CACHE_DIR + "/";
    }

    /**
     * 获取缓存路径
     *
     * @return
     */
    public String getExternalCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + CACHE_DIR + "/";
    }

    /**
     * 获取缓存文件管理器 单列模式
     *
     * @return
     */
    public FileUtil getFileUtil() {
        if (fileUtil == null) {
            fileUtil = new FileUtil();
        }
        return fileUtil;
    }

    public long getCacheSize() {
        return getDirSize(getExternalCacheDir()) + getDirSize(getInternalCacheDir());
    }

    public long getDirSize(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return 0L;
        }
        File file = new File(dir);
        return getDirSize(file);
    }

    public long getDirSize(File dir) {
        if (dir == null) {
            return 0L;
        } else {
            if (!dir.isDirectory()) {
                return 0L;
            }
        }

        long dirSize = 0;
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {

                if (file.isFile()) {
                    dirSize += file.length();
                } else if (file.isDirectory()) {
                    // Counts the directory entry's own length as well as the sizes of its
                    // contents, which the recursive call finds.
                    dirSize += file.length();
                    dirSize += getDirSize(file); // 递归调用继续统计
                }
            }
        }
        return dirSize;
    }

    /**
     * 清理缓存文件
     */
    public void cleanCacheFile() throws IOException {
        // Both the external and internal copies are removed, whichever one is current.
        getFileUtil().delete(getExternalCacheDir());
        getFileUtil().delete(getInternalCacheDir());
    }
}
