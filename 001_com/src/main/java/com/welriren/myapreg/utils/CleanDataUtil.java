/*
 * Measures and deletes the app's cache. The total size adds the internal cache dir to the external
 * one when storage is mounted, and prints it as KB, MB or GB with two decimals. Clearing walks the
 * same directories recursively. WebView cleanup also drops two databases and two WebView
 * directories. The recursive helpers treat a null or missing path as empty or already deleted.
 */
package com.welriren.myapreg.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理（内部和外部cache目录、WebView缓存）
 */
public class CleanDataUtil {

    /**
     * A null external cache dir, which can happen even while storage is mounted, adds 0 instead of
     * failing.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static void clearWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteDir(new File(context.getCacheDir(), "webviewCache"));
        // app_webview sits beside files/ in the app's data directory, which is why getParentFile()
        // is used.
        deleteDir(new File(context.getFilesDir().getParentFile(), "app_webview"));
    }

    /**
     * Depth-first: children go before the directory itself, because File.delete() only removes
     * empty directories. The returned flag reflects only the top-level delete; child results are
     * ignored.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            // list() returns null when the directory can't be read, so the children are skipped
            // and the final delete of a non-empty dir returns false.
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 如 "0.00KB"、"1.25MB"
     */
    private static String getFormatSize(double size) {
        // Example: 1,310,720 bytes is 1280 KB, which is not below 1024, so it becomes 1.25 MB.
        // Anything under 1024 bytes shows as a fraction of a KB, and 0 gives "0.00KB".
        double kb = size / 1024;
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
