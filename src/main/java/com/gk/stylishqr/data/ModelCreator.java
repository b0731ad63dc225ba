/*
 * Builds the data models from a Parcel for Android's Parcelable machinery. One creator class
 * serves two model types, chosen by the kind passed at construction.
 */
package com.gk.stylishqr.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of the data models, chosen by kind: 20 CategoryItem, 21 StatusModel.
 */
public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only kind 20 picks CategoryItem; every other kind, 21 included, reads a StatusModel.
        return kind == 20 ? new CategoryItem(parcel) : new StatusModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 20 ? new CategoryItem[size] : new StatusModel[size];
    }
}
