/*
 * Rebuilds zzf objects from a Parcel for Android's Parcelable machinery by reading a single list,
 * and supplies typed arrays on request.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.tv.ads.IconClickFallbackImages;
import com.google.android.tv.ads.zzf;

public final class FallbackImagesCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // IconClickFallbackImages' class loader is passed so that the parcelled list elements can
        // be instantiated.
        return new zzf(parcel.readArrayList(IconClickFallbackImages.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
