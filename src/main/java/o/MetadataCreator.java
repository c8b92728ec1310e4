/*
 * Recreates zzd objects from a Parcel for Android's Parcelable machinery and supplies typed
 * arrays.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.tv.ads.zzd;

public final class MetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads two ints and then three strings; this order must match the order in which the
        // object was written.
        return new zzd(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzd[i];
    }
}
