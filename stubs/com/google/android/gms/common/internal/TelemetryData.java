// Stand-in for play-services-base TelemetryData (compile-only).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; the library parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {}
}
