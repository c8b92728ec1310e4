/*
 * Callback that receives each PlaybackEvent passed to onEvent.
 */
package o;

public interface PlaybackEventListener {
    void onEvent(PlaybackEvent event);
}
