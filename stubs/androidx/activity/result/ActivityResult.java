// Stand-in for androidx ActivityResult: b is the result code, c the data.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public final int b;
    public final Intent c;

    public ActivityResult(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }

    public int getResultCode() {
        return b;
    }

    public Intent getData() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
        dest.writeInt(c == null ? 0 : 1);
        if (c != null) c.writeToParcel(dest, flags);
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in.readInt(), in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in));
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
