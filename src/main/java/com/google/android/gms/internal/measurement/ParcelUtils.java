/*
 * Writes a Bundle after a presence marker of 1. readTyped reads the marker and gives null for 0,
 * so the two pair up.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void writeBundle(Parcel parcel, Bundle value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
