/*
 * A null player counts as not playing, so the counter only grows while playback is active. The
 * ticker is posted again whether or not it counted, so counting resumes by itself once playback
 * restarts. It never stops on its own.
 */
package o;

// Advances the layer's elapsed time by 200 ms while it is playing and reschedules itself.
public final class PlaybackTicker implements java.lang.Runnable {
    @org.jetbrains.annotations.NotNull
    public final com.fentavio.storyly.storylypresenter.storylylayer.s layer;
    public PlaybackTicker(@org.jetbrains.annotations.NotNull
    com.fentavio.storyly.storylypresenter.storylylayer.s layer) {
        super();
        this.layer = layer;
    }

    @java.lang.Override
    public void run() {
        com.fentavio.storyly.storylypresenter.storylylayer.s current =
                this.layer;
        boolean playing = false;
        @org.jetbrains.annotations.Nullable
        o.Player player = current.HaptikSDK$a;
        if (player != null) {
            if (player.isPlaying()) {
                playing = true;
            }
        }
        if (playing) {
            // For example, 1000 becomes 1200 and is passed on boxed as a Long.
            current.invoke = current.invoke + 200;
            current.ag$a().invoke(
                    java.lang.Long.valueOf(current.invoke));
        }
        // Posted again unconditionally, even when paused.
        com.fentavio.storyly.storylypresenter.storylylayer.s.valueOf(this.layer).postDelayed(this, 200L);
    }
}
