package com.zenrolio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a category: the full image and its thumbnail, as image loader addresses.
 * Parcelable so the grid can hand the list to the pager.
 */
public class OnlineImagesData implements Parcelable {

    private String original;
    private String thumbnail;

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    protected OnlineImagesData(Parcel in) {
        original = in.readString();
        thumbnail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(original);
        dest.writeString(thumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnlineImagesData> CREATOR = new Creator<OnlineImagesData>() {
        @Override
        public OnlineImagesData createFromParcel(Parcel in) {
            return new OnlineImagesData(in);
        }

        @Override
        public OnlineImagesData[] newArray(int size) {
            return new OnlineImagesData[size];
        }
    };
}
