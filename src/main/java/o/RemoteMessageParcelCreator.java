/*
 * Writes and reads a RemoteMessage in the SafeParcel format, where the message's data travels as a
 * Bundle under field id 2. writeToParcel and readFromParcel must agree on that id.
 * createFromParcel and newArray are the Parcelable.Creator entry points and only delegate.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.messaging.RemoteMessage;

public class RemoteMessageParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newRemoteMessageArray(size);
    }

    public static void writeToParcel(RemoteMessage remoteMessage, Parcel parcel) {
        // finishObjectHeader fills in the object's length, which the reader uses to find its end.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, remoteMessage.toIntent().getExtras(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public RemoteMessage readFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Other field ids are skipped. A repeated field 2 keeps the last bundle, and a missing
            // one leaves null for the message.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RemoteMessage(bundle);
    }

    public RemoteMessage[] newRemoteMessageArray(int size) {
        return new RemoteMessage[size];
    }
}
