/*
 * Holds a title and a description and writes them to a Parcel as two strings; the Parcel
 * constructor reads them back, and ModelCreator serves as the shared creator.
 */
package com.gk.stylishqr.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryItem implements Parcelable {

    public final String title;
    public final String description;
    public CategoryItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor: title first, then
        // description.
        dest.writeString(title);
        dest.writeString(description);
    }

    // Creator
    public static final Parcelable.Creator<CategoryItem> CREATOR = new ModelCreator(20);

    public CategoryItem(Parcel in) {
        title = in.readString();
        description = in.readString();
    }
}
