/*
 * Reads and writes files, text and bitmaps by path, and deletes files or whole folder trees. Write
 * paths go through getFile, which creates missing parent folders and an empty file before any
 * stream opens, so callers need not prepare directories. Most failures become return values rather
 * than exceptions: false for writes, an empty string or list for reads, and null for images. Every
 * stream is closed explicitly on success and again through closeQuietly in a finally block, which
 * swallows any IOException from the second close.
 */
package com.welriren.mylib.cache.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FileUtil {

    public static String getSDcardPath() {
        // Falls back to a path under the device data directory, which is replaced by the external
        // storage root whenever that is mounted; the returned path ends in a slash.
        String path = Environment.getDataDirectory() + "/data/com.welriren.malt_new/";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        }
        return path;
    }

    /**
     * Protected, so instances come from FileManager.getFileUtil or from subclasses in the same
     * package.
     */
    protected FileUtil() {
    }

    //----------------------------------------------------------------------------------
    //  文件相关
    //----------------------------------------------------------------------------------


    public boolean writeByteArrayToFile(String path, byte[] data) {
        return writeByteArrayToFile(path, data, false);
    }

    public boolean writeByteArrayToFile(String path, byte[] data, boolean isAppend) {

        // Writes the whole array; a null array throws NullPointerException here rather than
        // returning false.
        return writeByteArrayToFile(path, data, 0, data.length, isAppend);
    }

    public boolean writeByteArrayToFile(String path, byte[] data, int offset, int count) {
        return writeByteArrayToFile(path, data, offset, count, false);
    }

    /**
     * Only IOException is turned into false; an offset or count outside the array raises
     * IndexOutOfBoundsException to the caller.
     */
    public boolean writeByteArrayToFile(String path, byte[] data, int offset, int count, boolean isAppend) {
        try {
            return writeByteArrayToFileBase(path, data, offset, count, isAppend);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean writeByteArrayToFileBase(String path, byte[] data, int offset, int count, boolean isAppend) throws IOException {
        FileOutputStream out = null;
        try {
            // With isAppend false, the existing file is truncated; with true, the bytes go after
            // its current end.
            out = new FileOutputStream(getFile(path), isAppend);
            out.write(data, offset, count);
            out.close();
        } finally {
            closeQuietly(out);
        }
        return true;
    }


    /**
     * 存储图片到指定路径
     *
     * @param bitmap
     * @param path
     * @param format
     * @param quality
     * @return
     */
    public boolean saveImageFile(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path) || format == null) {
            return false;
        }

        // Out-of-range quality is clamped: 150 becomes 100, 0 or -5 becomes 30, and 75 is kept.
        if (quality > 100) {
            quality = 100;
        } else if (quality <= 0) {
            quality = 30;
        }

        BufferedOutputStream bos = null;
        try {
            File file = getFile(path);

            FileOutputStream fs = new FileOutputStream(file);
            bos = new BufferedOutputStream(fs);
            // A false result from compress is reported as failure; the finally block still closes
            // the stream.
            if (!bitmap.compress(format, quality, bos)) {
                return false;
            }
            bos.close();
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(bos);
        }
        return true;
    }

    /**
     * 存储图片到指定路径，文件格式根据文件后缀判断
     *
     * @param bitmap
     * @param path
     * @param quality
     * @return
     */
    public boolean saveImageFile(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        // Suffix matching is case-insensitive, so photo.JPG and a.Jpeg both save as JPEG. A .webp
        // suffix gives WEBP, and any other suffix, or none, falls back to PNG.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith(".jpg") ||
                lowerPath.endsWith(".jpeg") ||
                lowerPath.endsWith(".jpe") ||
                lowerPath.endsWith(".jfif")) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (lowerPath.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        }

        return saveImageFile(bitmap, path, format, quality);
    }

    public Bitmap readImageFromFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        // A missing file gives null without calling the decoder, which also returns null for an
        // unreadable image.
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }


    /**
     * 保存文件
     *
     * @param path
     * @return
     */
    public boolean saveFile(InputStream inputStream, String path) {
        if (inputStream == null || TextUtils.isEmpty(path)) {
            return false;
        }

        FileOutputStream outputStream = null;
        boolean isSuccess = false;
        try {
            File file = getFile(path);

            outputStream = new FileOutputStream(file);
            byte buffer[] = new byte[4096];
            int length;
            StringBuilder sb = new StringBuilder();
            // Copies in 4096-byte chunks until the stream ends; the input stream is left open for
            // the caller to close.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
        } finally {
            closeQuietly(outputStream);
        }
        return isSuccess;
    }

    /**
     * 保存文件内容
     *
     * @param path
     * @return
     */
    public boolean writeStringToFile(String path, String str) {
        return writeStringToFile(path, str, false);
    }

    /**
     * 保存文件内容
     *
     * @param path      路径
     * @param str       文件内容
     * @param isAppend  是否追加
     * @return 是否保存成功
     */
    public boolean writeStringToFile(String path, String str, boolean isAppend) {
        // An empty string counts as nothing to write and returns false without touching the file.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(str)) {
            return false;
        }

        FileWriter fileWriter = null;
        try {
            File file = new File(path);
            // When overwriting, the old file is deleted first, and getFile recreates it empty
            // before the writer opens.
            if (file.exists() && !isAppend) {
                file.delete();
            }
            file = getFile(path);

            fileWriter = new FileWriter(file, isAppend);
            fileWriter.write(str);
            fileWriter.flush();
            fileWriter.close();

        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(fileWriter);
        }
        return true;
    }

    /**
     * 读文件内容
     *
     * @param path
     * @return
     */
    public String readStringFromFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        FileReader fileReader = null;
        try {
            File file = new File(path);
            // A missing file, an empty path and a read error all give "", the same as an empty
            // file, so callers cannot tell them apart.
            if (!file.exists()) {
                return "";
            }

            StringBuffer sb = new StringBuffer();
            char[] buffer = new char[1024];
            int length;
            fileReader = new FileReader(file);
            // Reads 1024 chars at a time, using FileReader's platform default charset.
            while ((length = fileReader.read(buffer)) != -1) {
                sb.append(buffer, 0, length);
            }
            fileReader.close();
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            closeQuietly(fileReader);
        }
    }

    /**
     * 读文件内容
     *
     * @param path
     * @return
     */
    public ArrayList<String> readLineFromFile(String path) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return list;
        }

        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(path);
            bufferedReader = new BufferedReader(fileReader);
            String str;
            // readLine strips the line terminators; if an error stops the loop, the lines read so
            // far are returned.
            while ((str = bufferedReader.readLine()) != null) {
                list.add(str);
            }
            fileReader.close();
            bufferedReader.close();
        } catch (Exception e) {
            return list;
        } finally {
            closeQuietly(fileReader);
            closeQuietly(bufferedReader);
        }
        return list;
    }

    public File getFile(String path) throws IOException {
        // Unlike the other helpers, an empty path here throws IOException, which
        // writeByteArrayToFile turns into false and the other writers catch as an Exception.
        if (TextUtils.isEmpty(path)) {
            throw new IOException("文件路径为空");
        }

        File file = new File(path);
        // Creates every missing parent folder so that the file creation below can succeed.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    public boolean checkFileExists(String path) {
        return TextUtils.isEmpty(path) ? false : new File(path).exists();
    }

    /**
     * 删除文件
     *
     * @param path
     * @return
     */
    public boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * 删除文件
     *
     * @param file
     * @return
     */
    public boolean delete(File file) {
        // Starts true, so a null or missing file counts as already deleted.
        boolean hasDeleted = true;
        if (file != null && file.exists()) {
            //判断文件是否是文件夹
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    //递归删除文件夹下面的文件
                    for (File f : files) {
                        // Children are deleted first because a folder must be empty before
                        // file.delete can remove it. One failed child makes the whole result
                        // false, though the rest are still tried.
                        hasDeleted &= delete(f);
                    }
                }
            }
            //删除文件或文件夹
            hasDeleted &= file.delete();
        }
        return hasDeleted;
    }


    //----------------------------------------------------------------------------------
    //  close方法
    //----------------------------------------------------------------------------------

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            // ignore
        }
    }
}
