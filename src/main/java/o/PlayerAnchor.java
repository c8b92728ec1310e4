/*
 * Keeps the first ExoPlayer passed to setPlayer and ignores later ones. The constructor and the
 * setter both reject null, though the context is not stored.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerAnchor {
    private ExoPlayer player;

    public PlayerAnchor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setPlayer(ExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "exoPlayer");
        if (this.player == null) {
            this.player = player;
        }
    }
}
