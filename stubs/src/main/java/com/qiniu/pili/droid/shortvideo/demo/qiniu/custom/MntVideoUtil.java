// Stand-in for the Qiniu short-video demo module: reads a local video's length with MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo.demo.qiniu.custom;

import android.media.MediaMetadataRetriever;

public class MntVideoUtil {
    // Milliseconds; 0 when the file can't be read.
    public static long getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
