package sdk;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Allows for the interception of touch events from the contained view hierarchy of a given view.
 */
public interface TouchInterceptor {
    /**
     * @param fromView The view whose touch events should be intercepted.
     * @param event The underlying motion event representing the "touch" action.
     *
     * @return return TRUE for interception, and FALSE for not intercepting events.
     */
    public boolean intercept(ViewGroup fromView, MotionEvent event);
}
