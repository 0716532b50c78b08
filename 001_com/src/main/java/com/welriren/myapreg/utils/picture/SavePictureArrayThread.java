/*
 * Runs on its own thread and saves rotated copies of photos into a DCIM sub-directory. Photos with
 * a nonzero rotation are repointed in place at their copies. It then reports the same list, the
 * rotated count and the elapsed milliseconds.
 */
package com.welriren.myapreg.utils.picture;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * 提供将图片列表旋转后保存的功能
 *
 */
public class SavePictureArrayThread extends Thread {

    /**
     * Also used by PictureClearUtil to clear the same directory.
     */
    public static final String SUB_DIRECTORY_PATH = "/rotate_pic_directory/";
    private ArrayList<Photo> photos;
    private Callback callback;

    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * 保存结束后的回调
         * @param photos 保存后的列表
         * @param lenght 进行了旋转处理的图片数量
         * @param usage 所用时间
         */
        void onSaveFinished(ArrayList<Photo> photos, int lenght, long usage);
    }

    /**
     * 构造函数
     *
     * @param photos 图片列表
     * @param callback 回调接口
     */
    public SavePictureArrayThread(ArrayList<Photo> photos, Callback callback) {
        this.photos = photos;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        String desPathRoot = PathUtils.getExternalDcimPath() + SUB_DIRECTORY_PATH;
        File desPathRootFile = new File(desPathRoot);
        int effectCount = 0;
        //如果没有这个文件夹就创建
        if (!desPathRootFile.exists()) {
            desPathRootFile.mkdir();
        }
        long timePre = System.currentTimeMillis();
        for (Photo photo : photos) {
            String path = photo.path;
            String name = photo.name;
            // Any old file with this name is removed first, even when the photo turns out to need
            // no rotation. Photos that share a name share one target file.
            File srcFile = new File(desPathRoot + name);
            if (srcFile.exists()) {
                srcFile.delete();
            }
            Bitmap bitmap1 = ImageUtils.getBitmap(path);
            //获取图片的旋转角度
            int roateDegrees = ImageUtils.getRotateDegree(path);
            //该图片无旋转角度，不需要转换
            if (roateDegrees == 0) {
                // Unrotated photos keep their original path and uri and are not counted.
                continue;
            }
            //将经过旋转的Bitmap保存到目标文件夹
            ImageUtils.save(ImageUtils.rotate(bitmap1, roateDegrees, 0, 0, true), desPathRoot + name,
                    Bitmap.CompressFormat.JPEG, 90, true);
            //保存完成后，更新图片列表
            photo.path = desPathRoot + name;
            // The list passed in is changed directly, so the caller sees the new paths too.
            photo.uri = UriUtils.file2Uri(new File(desPathRoot + name));
            //统计进行了操作的图片数量
            effectCount++;
        }
        long timePost = System.currentTimeMillis();
        //回调
        if (callback != null) {
            // This runs on the thread executing run(), which after start() is not the UI thread.
            callback.onSaveFinished(photos, effectCount, timePost - timePre);
        }
    }
}
