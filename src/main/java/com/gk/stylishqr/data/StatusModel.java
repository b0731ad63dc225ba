package com.gk.stylishqr.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusModel implements Parcelable {
    public final String text;
    public boolean isSelected;
    public boolean isEnabled;
    public boolean isVisible;

    public StatusModel(String text) {
        this.text = text;
    }


    /**
     * Reads text and then three flags; the order must match writeToParcel. Any non-zero byte reads
     * as true.
     */
    public StatusModel(Parcel in) {
        text = in.readString();
        isSelected = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        isVisible = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StatusModel> CREATOR = new ModelCreator(21);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isEnabled ? 1 : 0));
        parcel.writeByte((byte) (isVisible ? 1 : 0));
    }

}
