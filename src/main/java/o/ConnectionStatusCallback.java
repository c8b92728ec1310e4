/*
 * Declares three outcomes a caller can receive: a connection status update, an error carrying an
 * ErrorFeatureResponse, or success with a string.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

public interface ConnectionStatusCallback {
    void onConnectionStatusUpdate(MyConnectionStatus myConnectionStatus);

    void onError(ErrorFeatureResponse error);

    void onSuccess(String str);
}
