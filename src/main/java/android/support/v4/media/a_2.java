package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.gk.stylishqr.data.CategoryItem;
import com.gk.stylishqr.data.StatusModel;

/**
 * The Parcelable creator of the data models, chosen by kind: 20 CategoryItem, 21 StatusModel.
 */
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return kind == 20 ? new CategoryItem(parcel) : new StatusModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 20 ? new CategoryItem[size] : new StatusModel[size];
    }
}
