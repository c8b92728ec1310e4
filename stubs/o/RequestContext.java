// Stand-in for Login with Amazon's RequestContext (com.amazon.identity.auth.device.api.workflow;
// the SDK is not served), under the name the tree's o/BaseRequest (the SDK's generic interactive
// request) uses for it: the context its requests run in, the listener a request's callbacks are
// forwarded to (the SDK hands back an aggregate of the listeners registered for the request's type,
// the tree's o/AggregateInteractiveListener), and the receiver of a started request's record
// (o/InteractiveRequest.dispatchRecord). A plain interface: only the members those two files call.
package o;

import android.content.Context;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface RequestContext {
    Context getContext();

    <S, U, V> InteractiveListener<S, U, V> getHandler(BaseRequest<?, S, U, V> request);

    void onRequestRecord(InteractiveRequestRecord record);
}
