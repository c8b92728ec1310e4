/*
 * Static helpers for Android Parcels. writeParcelable writes an int marker of 1 before the object,
 * and readParcelable reads that marker back, returning null for 0. enforceFullyConsumed fails if
 * any bytes remain unread.
 */
package o;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        // The marker 1 is what readParcelable checks before it calls the creator; the object is
        // written with flags 0.
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void enforceFullyConsumed(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        // Any leftover byte, even one, raises BadParcelableException with the count left.
        if(dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
    }

    public static Parcelable readParcelable(Parcel parcel, android.os.Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : ((Parcelable)creator.createFromParcel(parcel));
    }
}
