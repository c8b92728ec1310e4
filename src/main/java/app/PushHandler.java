/*
 * Declares a push handler: its push type, active and enabled state, and reset.
 */
package app;

import com.clevertap.android.sdk.pushnotification.PushConstants;

public interface PushHandler {

    PushConstants.PushType getPushType();

    boolean isActive();

    boolean isEnabled();

    void reset();
}
