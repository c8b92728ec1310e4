/*
 * Coordinates the handlers that follow a motion transition over one shared MotionSnapshot.
 * setEnabled(true) builds the handlers lazily and registers the touch, enable and request
 * listeners on the MotionSceneHolder; setEnabled(false) unregisters them. EnableHandler and
 * TouchResponse receive this helper, so their updates can come back through notifyStatusUpdated
 * and notifySnapshotUpdated. Those methods refresh the snapshot only while the helper is enabled
 * and has listeners. reset() clears listeners, unregisters and resets the snapshot.
 */
package o;

import android.graphics.Rect;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MotionTransitionHelper implements TransitionNotifier {
    private LayoutDuringTransition layoutDuringTransition;
    private List<TransitionDataListener> listeners;
    private EnableHandler enableHandler;
    private boolean enabled;
    private final ValueTracker<Boolean> tracker;
    /**
     * One snapshot is shared by every handler and by the notify methods; reset() resets it in
     * place rather than replacing it.
     */
    private final MotionSnapshot motionSnapshot = new MotionSnapshot();
    private final MotionSceneHolder motionSceneHolder;
    private ForwardingRequestListener requestListener;
    private SwipeHandler swipeHandler;
    private TouchResponseListener touchResponse;

    public MotionTransitionHelper(SpringMass springMass, MotionSceneHolder motionSceneHolder, ValueTracker<Boolean> tracker) {
        this.springMass = springMass;
        this.motionSceneHolder = motionSceneHolder;
        this.tracker = tracker;
    }

    /**
     * Final and assigned in the constructor despite being declared below it; it is passed to both
     * EnableHandler and SwipeHandler.
     */
    private final SpringMass springMass;

    public void applyBuilder(AbstractDraweeControllerBuilder<ControllerBuilder, ImageRequest, ImageReference<CloseableImage>, ImageInfo> abstractDraweeControllerBuilder) {
        // Copies three values from the builder into the shared snapshot that the handlers read.
        this.motionSnapshot.setRequests(abstractDraweeControllerBuilder.HaptikSDK$c(), abstractDraweeControllerBuilder.invoke(), abstractDraweeControllerBuilder.HaptikSDK$e());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            // initHandlers runs first so the listeners exist before they are added. On a later
            // enable the same instances are reused, and only the layout source is refreshed.
            initHandlers();
            TouchResponseListener touchResponseListener = this.touchResponse;
            if (touchResponseListener != null) {
                this.motionSceneHolder.addTouchResponseListener(touchResponseListener);
            }
            EnableHandler handler = this.enableHandler;
            if (handler != null) {
                this.motionSceneHolder.addEnableHandler(handler);
            }
            ForwardingRequestListener forwardingRequestListener = this.requestListener;
            if (forwardingRequestListener != null) {
                this.motionSceneHolder.addRequestListener(forwardingRequestListener);
                return;
            }
            return;
        }
        // Disabling unregisters the instances but keeps them for the next enable; before the first
        // enable all three are null and nothing is removed.
        TouchResponseListener touchResponseListener2 = this.touchResponse;
        if (touchResponseListener2 != null) {
            this.motionSceneHolder.removeTouchResponseListener(touchResponseListener2);
        }
        EnableHandler handler2 = this.enableHandler;
        if (handler2 != null) {
            this.motionSceneHolder.removeEnableHandler(handler2);
        }
        ForwardingRequestListener forwardingRequestListener2 = this.requestListener;
        if (forwardingRequestListener2 != null) {
            this.motionSceneHolder.removeRequestListener(forwardingRequestListener2);
        }
    }

    public void addListener(TransitionDataListener listener) {
        if (listener != null) {
            // The list is created on the first add. A copy-on-write list lets the notify loops
            // iterate while listeners are added or cleared. Null listeners are ignored.
            if (this.listeners == null) {
                this.listeners = new CopyOnWriteArrayList();
            }
            this.listeners.add(listener);
        }
    }

    private void initHandlers() {
        if (this.enableHandler == null) {
            // Each handler is built once and kept across disable and enable cycles.
            this.enableHandler = new EnableHandler(this.springMass, this.motionSnapshot, this, this.tracker, HandlerDefaults.DEFAULT);
        }
        if (this.swipeHandler == null) {
            this.swipeHandler = new SwipeHandler(this.springMass, this.motionSnapshot);
        }
        if (this.touchResponse == null) {
            this.touchResponse = new TouchResponse(this.motionSnapshot, this);
        }
        if (this.layoutDuringTransition == null) {
            // The layout tracker is the only part refreshed on every enable, so it picks up the
            // holder's current source.
            this.layoutDuringTransition = new LayoutDuringTransition(this.motionSceneHolder.getSource(), this.touchResponse);
        } else {
            this.layoutDuringTransition.updateSource(this.motionSceneHolder.getSource());
        }
        if (this.requestListener == null) {
            // Built last because its constructor takes both the swipe handler and the layout
            // tracker.
            this.requestListener = new ForwardingRequestListener(this.swipeHandler, this.layoutDuringTransition);
        }
    }

    public void clearListeners() {
        List<TransitionDataListener> list = this.listeners;
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public void notifyStatusUpdated(MotionSnapshot snapshot, int status) {
        // The status is stored even while disabled or with no listeners; only the snapshot refresh
        // is skipped in those cases.
        snapshot.setStatus(status);
        if (this.enabled) {
            List<TransitionDataListener> list = this.listeners;
            if (list != null && !list.isEmpty()) {
                // For status 3 the bounds are refreshed before the snapshot is taken, so the width
                // and height come from the current drawable.
                if (status == 3) {
                    updateBounds();
                }
                snapshot.takeSnapshot();
                for (TransitionDataListener listener : this.listeners) {
                }
            }
        }
    }

    @Override
    public void notifySnapshotUpdated(MotionSnapshot snapshot) {
        if (this.enabled) {
            List<TransitionDataListener> list = this.listeners;
            if (list != null && !list.isEmpty()) {
                snapshot.takeSnapshot();
                for (TransitionDataListener listener : this.listeners) {
                }
            }
        }
    }

    public void updateBounds() {
        // The previous size is kept when there is no touch region or it has no drawable. Bounds of
        // (0,0,200,100) set width 200 and height 100.
        TouchRegion touchRegion = this.motionSceneHolder.getTouchRegion();
        if (touchRegion != null && touchRegion.getDrawable() != null) {
            Rect bounds = touchRegion.getDrawable().getBounds();
            this.motionSnapshot.setWidth(bounds.width());
            this.motionSnapshot.setHeight(bounds.height());
        }
    }

    public void reset() {
        // Listeners are cleared first, then setEnabled(false) unregisters from the holder, and the
        // snapshot is reset last.
        clearListeners();
        setEnabled(false);
        this.motionSnapshot.reset();
    }
}
