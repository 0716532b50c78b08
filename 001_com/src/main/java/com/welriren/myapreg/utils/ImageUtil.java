/*
 * Writes images to storage from four kinds of input: a bitmap into the shared Pictures folder,
 * Base64 text or an image fetched from a URL into a given directory, and any bitmap through the
 * save overloads in a chosen format. The gallery-style methods create the target directory with
 * one mkdir, open a FileOutputStream, and return the compress or write result as a boolean,
 * turning an IOException into false. All four save overloads end in the File-and-recycle version,
 * which first rejects a null or zero-sized bitmap. getBitmapFromByte turns an NV21 camera frame
 * into JPEG bytes, decodes them and rotates the result 90 degrees.
 */
package com.welriren.myapreg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.util.Base64;

import com.welriren.myapreg.utils.camera.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存图片相关
 */
public class ImageUtil {
    /**
     * 保存图片
     * @param bmp 要保存的图片
     * @param fileName filename
     * @return 是否保存成功
     */
    public static  boolean saveImageToGallery(Bitmap bmp, String fileName) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES;
        File appDir = new File(storePath);
        // mkdir creates only the last path segment, so if the parent is missing it returns false
        // and the FileOutputStream below throws, which ends up as false from the catch.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The value returned is compress()'s own success flag; a failure while flushing or
            // closing goes to the catch and gives false instead.
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存图片
     * @param imgBase64Str 图片base64编码意外数据
     * @param dir 保存路径
     * @param fileName 保存的文件名
     * @return 是否保存成功
     */
    public static boolean saveBase64ToGallery(String imgBase64Str,String dir,String fileName) {
        /**
         * 对字节数组字符串进行Base64解码并生成图片
         */
        // 首先保存图片
        File appDir = new File(dir);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        // Everything up to the first comma is dropped, which removes a data-URI prefix; with no
        // comma, indexOf gives -1 and the whole string is decoded. Text that is not valid Base64
        // makes decode throw IllegalArgumentException, which neither catch handles, so it reaches
        // the caller.
        try {
            //Base64解码
            byte[] b = Base64.decode(imgBase64Str.substring(imgBase64Str.indexOf(",") + 1), Base64.DEFAULT);
            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {//调整异常数据
                    b[i] += 256;
                }
            }
            // The decoded bytes are written unchanged, so the file keeps whatever image format the
            // Base64 held, whatever extension fileName has.
            OutputStream out = new FileOutputStream(file);
            out.write(b);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存图片
     * @param url 图片url
     * @param dir 保存路径
     * @param fileName 保存的文件名
     * @return 是否保存成功
     */
    public static boolean saveImageUrlToGallery(String url,String dir,String fileName) {
        //图片url转图片
        Bitmap bmp = returnBitMap(url);

        // 首先保存图片
        File appDir = new File(dir);
        // The directory is created before the null check, so it exists even when the download
        // failed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        // 图片下载或解码失败
        if (bmp == null) {
            return false;
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据url获取Bitmap图片
     * @param url 图片地址
     * @return 获取失败时为null
     */
    private static Bitmap returnBitMap(String url){
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream gives null for data it cannot decode, and an IOException also leaves
            // bitmap null, so callers cannot tell a network failure from a decode failure.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将图片写入到sd卡
     *
     * @param bitmap
     * @param filePath  文件路径
     * @param format
     *
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean save(
            Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return save(bitmap, FileUtils.getFileByPath(filePath), format, false);
    }


    /**
     * 将图片写入到sd卡
     *
     * @param bitmap
     * @param file
     * @param format
     *
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean save(
            Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return save(bitmap, file, format, false);
    }

    /**
     * 将图片写入到sd卡
     *
     * @param bitmap
     * @param filePath          文件路径
     * @param format
     * @param recycle
     *
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean save(
            Bitmap bitmap, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        return save(bitmap, FileUtils.getFileByPath(filePath), format, recycle);
    }

    /**
     * 将图片写入到sd卡
     *
     * @param bitmap
     * @param file
     * @param format
     * @param recycle
     *
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean save(
            Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        // Returns early for a null or zero-sized bitmap, or when FileUtils.createOrExistsFile
        // reports false, so no stream is opened in those cases.
        if (isEmptyBitmap(bitmap) || !FileUtils.createOrExistsFile(file)) return false;
        System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 matters only for lossy formats; PNG ignores it.
            ret = bitmap.compress(format, 100, os);
            // Recycling happens only after compress has returned normally, not on the exception
            // path; once the bitmap is recycled the caller must not draw or reuse it.
            if (recycle && !bitmap.isRecycled()) bitmap.recycle();
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
            return ret;
        } finally {
            // Runs in finally so the stream is closed on both return paths; os is still null if
            // the FileOutputStream constructor threw.
            FileUtils.closeIO(os);
        }
    }

    /**
     * 判断bitmap对象是否为空
     *
     * @param src 源图片
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * 图片旋转
     * @param orientationDegree
     * @param mBitmap
     * @return
     */
    private static Bitmap rotaingImageView(int orientationDegree, Bitmap mBitmap) {
        Matrix matrix = new Matrix();
        // createBitmap recomputes the output bounds, so a 90-degree turn of a 640x480 bitmap gives
        // a 480x640 one; the true flag asks for filtering while the matrix is applied.
        matrix.postRotate(orientationDegree);
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
    }

    /**
     * camera byte[]转复制成bitmap
     * @param byteArray
     * @param width
     * @param height
     * @return
     */
    public static Bitmap getBitmapFromByte(byte[] byteArray, int width, int height){
        // An NV21 frame holds width*height luma bytes plus half that many chroma bytes, so a
        // 640x480 frame is 460800 bytes, and width and height must match the array. The null
        // strides let YuvImage derive them from the width.
        YuvImage image = new YuvImage(byteArray, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(byteArray.length);
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, stream)) {
            return null;
        }

        byteArray = stream.toByteArray();
        // The decoded frame is always turned 90 degrees clockwise, which swaps its width and
        // height.
        return rotaingImageView(90,BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
    }
}
