/*
 * A Fabric mount item that, when executed, asks the MountingManager to send an accessibility event
 * with a given type and data for a view tag. A retryable mounting failure is logged as a soft
 * exception and is not thrown to the caller.
 */
package o;

import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.RetryableMountingLayerException;
import com.facebook.react.fabric.mounting.MountingManager;
import com.facebook.react.fabric.mounting.mountitems.MountItem;

public class SendAccessibilityEventMountItem implements MountItem {
    private final int reactTag;
    private final int eventType;
    private final int eventData;

    public SendAccessibilityEventMountItem(int reactTag, int eventType, int eventData) {
        this.reactTag = reactTag;
        this.eventType = eventType;
        this.eventData = eventData;
    }

    @Override
    public void execute(MountingManager mockView) {
        try {
            mockView.sendAccessibilityEvent(this.reactTag, this.eventType, this.eventData);
        } catch (RetryableMountingLayerException e) {
            ReactSoftExceptionLogger.logSoftException("Fabric.SendAccessibilityEvent", e);
        }
    }

    @Override
    public int getSurfaceId() {
        // Returns the view tag given to the constructor, because the item stores no separate
        // surface id.
        return this.reactTag;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SendAccessibilityEvent [");
        sb.append(this.eventType);
        sb.append("] ");
        sb.append(this.eventData);
        return sb.toString();
    }
}
