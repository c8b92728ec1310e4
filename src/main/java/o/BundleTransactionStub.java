/*
 * Turns incoming binder transactions into BundleReceiver callbacks. For codes 2 and 3,
 * dispatchTransaction reads a Bundle from the parcel through Bundle.CREATOR, passes the parcel to
 * a second helper, then calls the matching callback and returns true. Any other code returns
 * false.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleTransactionStub extends BinderTransactionBase implements BundleReceiver {
    // Transaction 2 delivers onBundleResult, transaction 3 delivers onBundleUpdate.
    @Override
    protected final boolean dispatchTransaction(int n, Parcel parcel) throws RemoteException {
        if (n != 2) {
            if (n != 3) {
                // For unknown codes the parcel is left untouched.
                return false;
            }
            Bundle bundle = (Bundle)NotificationCompat$CarExtender$UnreadConversation$Builder.values(parcel, Bundle.CREATOR);
            NotificationCompat$CarExtender$UnreadConversation$Builder.$values(parcel);
            onBundleUpdate(bundle);
            return true;
        }
        Bundle bundle = (Bundle)NotificationCompat$CarExtender$UnreadConversation$Builder.values(parcel, Bundle.CREATOR);
        NotificationCompat$CarExtender$UnreadConversation$Builder.$values(parcel);
        this.onBundleResult(bundle);
        return true;
    }
}
