// Stand-in for uCrop's AspectRatio: a titled x:y ratio (0:0 keeps the image's own ratio).
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {
    public final String title;
    public final float x;
    public final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in.readString(), in.readFloat(), in.readFloat());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
