/*
 * Marker interface that adds nothing to BaseDragCallback, only giving its callbacks this type.
 */
package o;

public interface DragCallbacks extends BaseDragCallback {
}
