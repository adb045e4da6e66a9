/*
 * Holds one image address. writeToParcel and the Parcel constructor must write and read fields in
 * the same order, which is trivial while billUrl is the only field.
 */
package com.solranex.etrip.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电子保单图片；在页面间以Parcelable列表传递
 */
public class ImageItem implements Parcelable {
    private String billUrl;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        billUrl = in.readString();
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billUrl);
    }

    /**
     * Android uses CREATOR to rebuild both single instances and arrays from a Parcel.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
