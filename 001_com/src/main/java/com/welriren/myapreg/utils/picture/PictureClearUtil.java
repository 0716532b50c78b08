/*
 * Deletes the rotated copies SavePictureArrayThread writes, by emptying its sub-directory under
 * the external DCIM path through the shared constant.
 */
package com.welriren.myapreg.utils.picture;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * 本类提供清除拍照时旋转的图片的方法
 *
 */
public class PictureClearUtil {
    /**
     * 清空辅助目录中所有文件
     */
    public static void clear() {
        FileUtils.deleteAllInDir(PathUtils.getExternalDcimPath() + SavePictureArrayThread.SUB_DIRECTORY_PATH);
    }
}
