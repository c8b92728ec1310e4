/*
 * Callback that receives the payload map of a notification that was clicked.
 */
package o;

import java.util.HashMap;

public interface PayloadListener {

    void onNotificationClickedPayloadReceived(HashMap<String, Object> payload);

}
