/*
 * Marker interface that adds nothing to BaseMediaControllerCallback, only giving its callbacks
 * this type.
 */
package o;

public interface MediaControllerCallback extends BaseMediaControllerCallback {
}
