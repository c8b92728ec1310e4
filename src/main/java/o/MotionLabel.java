package o;

import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.RetryableMountingLayerException;

/**
 * Mounting item that forwards one accessibility event to the view identified by reactTag.
 */
public class MotionLabel implements warmth {
    private final int reactTag;
    private final int eventType;
    private final int eventData;

    public MotionLabel(int reactTag, int eventType, int eventData) {
        this.reactTag = reactTag;
        this.eventType = eventType;
        this.eventData = eventData;
    }

    @Override
    public void execute(MockView mockView) {
        try {
            mockView.sendAccessibilityEvent(this.reactTag, this.eventType, this.eventData);
        } catch (RetryableMountingLayerException e) {
            ReactSoftExceptionLogger.logSoftException("Fabric.SendAccessibilityEvent", e);
        }
    }

    @Override
    public int getReactTag() {
        return this.reactTag;
    }

    @Override
    public String toString() {
        // The react tag is left out of this text.
        StringBuilder sb = new StringBuilder();
        sb.append("SendAccessibilityEvent [");
        sb.append(this.eventType);
        sb.append("] ");
        sb.append(this.eventData);
        return sb.toString();
    }
}
