/*
 * Keeps an int id, a count and a name, and lets Android pass instances between components by
 * writing them to a Parcel and rebuilding them through CREATOR.
 */
package com.welriren.myapreg.views.bean.home.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:首页底部指示圆点集合
 */

public class IndexItem implements Parcelable {

    private int iv_id;
    private int num;
    private String name;

    public IndexItem() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: int, int, then String.
     * Changing one order without the other shifts every value read back.
     */
    protected IndexItem(Parcel in) {
        iv_id = in.readInt();
        num = in.readInt();
        name = in.readString();
    }

    public static final Creator<IndexItem> CREATOR = new Creator<IndexItem>() {
        @Override
        public IndexItem createFromParcel(Parcel in) {
            return new IndexItem(in);
        }

        @Override
        public IndexItem[] newArray(int size) {
            return new IndexItem[size];
        }
    };

    public int getIv_id() {
        return iv_id;
    }

    public void setIv_id(int iv_id) {
        this.iv_id = iv_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iv_id);
        dest.writeInt(num);
        dest.writeString(name);
    }
}
