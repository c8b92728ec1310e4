/*
 * Callback with a single method that receives a ChildRect event.
 */
package o;

public interface RectListener {
    void onEvent(ChildRect st);
}
