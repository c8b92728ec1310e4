/*
 * Declares a single method for registering a listener for intercepted touch events.
 */
package common;

public interface TouchInterceptor {

    void setOnInterceptTouchEventListener(OnInterceptTouchListener listener);
}
