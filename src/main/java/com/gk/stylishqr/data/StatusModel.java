/*
 * Carries a text and three flags through a Parcel, writing the text as a string and each flag as
 * one byte.
 */
package com.gk.stylishqr.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusModel implements Parcelable {
    public final String text;
    public boolean isVideo;
    public boolean isChecked;
    public boolean isSaved;

    public StatusModel(String text) {
        this.text = text;
    }


    public StatusModel(Parcel in) {
        text = in.readString();
        // Each flag comes back as one byte, read in the order it was written (video, checked,
        // saved), and any nonzero byte means true.
        isVideo = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        isSaved = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StatusModel> CREATOR = new ModelCreator(21);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeByte((byte) (isVideo ? 1 : 0));
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeByte((byte) (isSaved ? 1 : 0));
    }

}
