// Stand-in for Login with Amazon's InteractiveListener (com.amazon.identity.auth.device.interactive;
// the SDK is not served), under the name the tree's o/AggregateInteractiveListener uses: a listener
// of one request type for an interactive request's result, error, progress and completed record.
// o/BaseRequest (the SDK's generic request) implements it too, forwarding each call to the listener
// its o.RequestContext gives for it.
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface InteractiveListener<S, U, V> {
    void onResult(S result);

    void onRecordReceived(Context context, InteractiveRequestRecord record, Uri uri);

    void onError(U error);

    String getRequestType();

    void onProgress(V progress);
}
