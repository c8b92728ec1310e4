/*
 * Fans every listener callback out to each member of a set of listeners that share one request
 * type. The constructor checks that type once, so the callback methods can forward blindly. Each
 * callback is passed on in the set's iteration order, and an exception thrown by one listener
 * stops delivery to the listeners after it.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.Set;

public final class AggregateInteractiveListener<T extends InteractiveListener<S, U, V>, S, U, V> implements InteractiveListener<S, U, V> {
    private String requestType;
    private Set<T> listeners;

    public AggregateInteractiveListener(String requestType2, Set<T> listeners2) {
        this.requestType = requestType2;
        // A null set becomes an empty set, so every callback then does nothing and the loop below
        // is skipped.
        this.listeners = listeners2 != null ? listeners2 : Collections.emptySet();
        // requestType2 must be non-null whenever the set has members, because equals is called on
        // it. A single mismatching listener rejects the whole aggregate.
        for (T listener : this.listeners) {
            if (!requestType2.equals(listener.getRequestType())) {
                StringBuilder sb = new StringBuilder("AggregateInteractiveListener created for request type \"");
                sb.append(requestType2);
                sb.append("\" but received listener with request type \"");
                sb.append(listener.getRequestType());
                sb.append("\"");
                throw new IllegalStateException(sb.toString());
            }
        }
    }

    @Override
    public void onResult(S result) {
        for (T listener : this.listeners) {
            listener.onResult(result);
        }
    }

    @Override
    public void onRecordReceived(Context context, InteractiveRequestRecord interactiveRequestRecord, Uri uri) {
        for (T listener : this.listeners) {
            listener.onRecordReceived(context, interactiveRequestRecord, uri);
        }
    }

    @Override
    public void onError(U error) {
        for (T listener : this.listeners) {
            listener.onError(error);
        }
    }

    @Override
    public String getRequestType() {
        return this.requestType;
    }

    @Override
    public void onProgress(V progress) {
        for (T listener : this.listeners) {
            listener.onProgress(progress);
        }
    }
}
