/*
 * Helpers that wrap local files and plain strings as OkHttp request bodies for multipart and form
 * uploads.
 */
package com.welriren.myapreg.app.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUtil {

    public static final MediaType _PNG = MediaType.parse("image/png");
    public static final MediaType _JPEG = MediaType.parse("image/jpeg");
    public static final MediaType _GIF = MediaType.parse("image/gif");
    public static final MediaType _TEXT = MediaType.parse("text/plain");

    /**
     * 将文件变成multipart形式
     *
     * 图片文件以pic字段上传，其他文件按视频以file字段上传
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // The capacity matches the input, and an empty list yields an empty list of parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            String name = file.getName().toLowerCase();
            MultipartBody.Part part = null;
            // The name is lowercased only for the extension check, so "A.JPG" matches. It is sent
            // under field "pic" with its original name "A.JPG" and type image/png. Every other
            // extension is sent under field "file" as video/x-mpg.
            if( name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") ) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                part = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
            }else{
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/x-mpg"), file);
                part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            }
            parts.add(part);
        }
        return parts;
    }

    //将一个字符串变成要用POST方法的text/plain形式
    public static RequestBody converText2Body(String text) {
        // Wraps the string as a text/plain body, typically used as one named part of a multipart
        // POST.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
