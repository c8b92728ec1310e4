/*
 * Fans each onImageLoaded call out to a list of listeners. Adding, removing and dispatching all
 * synchronize on this, so the list is never changed by another thread during a dispatch. Null
 * entries are skipped, and an exception from one listener is logged without stopping the rest.
 */
package app;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.common.logging.FLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForwardingImageOriginListener implements ImageOriginListener {
    private final List<ImageOriginListener> listeners;

    public ForwardingImageOriginListener(ImageOriginListener... initialListeners) {
        // The varargs array is copied into a new list and is not kept.
        this.listeners = new ArrayList(initialListeners.length);
        Collections.addAll(this.listeners, initialListeners);
    }

    public void addListener(ImageOriginListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(ImageOriginListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
        }
    }

    @Override // app.ImageOriginListener
    public void onImageLoaded(String id, int origin, boolean successful, String detail) {
        synchronized (this) {
            // Size is read once before the loop, so a listener added by a callback on the same
            // thread (the monitor is reentrant) is not called in this round.
            int size = this.listeners.size();
            for (int index = 0; index < size; index++) {
                ImageOriginListener listener = this.listeners.get(index);
                if (listener != null) {
                    try {
                        listener.onImageLoaded(id, origin, successful, detail);
                    } catch (Exception e) {
                        FLog.e("ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", e);
                    }
                }
            }
        }
    }
}
