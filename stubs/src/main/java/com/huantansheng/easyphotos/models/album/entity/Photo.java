// Stand-in for EasyPhotos: one picked item (name, content uri, local file path, MIME type, ...).
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public String name;
    public Uri uri;
    public String path;
    public long size;
    public int width;
    public int height;
    public long time;
    public long duration;
    public String type;

    public Photo(String name, Uri uri, String path, long size, int width, int height, long time, long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
        this.time = time;
        this.duration = duration;
        this.type = type;
    }

    protected Photo(Parcel in) {
        this(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong(),
                in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(time);
        dest.writeLong(duration);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
