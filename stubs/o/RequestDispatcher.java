// Stand-in for Login with Amazon's request context (com.amazon.identity.auth.device; the SDK is not
// served), under the name the tree's o/InteractiveRequest uses for it: the extras its requests were
// made with (a request's record carries them) and the receiver a request's record is handed to.
// Plain interfaces: only the members o/InteractiveRequest calls.
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface RequestDispatcher<T, S, U, V> {
    Bundle getExtras();

    RecordReceiver invoke();

    interface RecordReceiver {
        void onRequestRecord(InteractiveRequestRecord record);
    }
}
