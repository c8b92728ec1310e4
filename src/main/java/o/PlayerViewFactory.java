/*
 * Builds the video player view used by callers. create makes the view through createPlayerView,
 * then applies the player options and listener taken from the PlayerSdk instance's config, so that
 * config must be set before create is called.
 */
package o;

import android.content.Context;
import android.widget.RelativeLayout;

import com.alneren.video.base.PlayerView;
import com.alneren.video.players.alneren.AlneRenExoPlayerView;

import common.PlayerSdk;

public class PlayerViewFactory {

    public static PlayerView create(Context context) {
        PlayerView alneRenExoPlayerView = createPlayerView(context);
        alneRenExoPlayerView.applyOptions(PlayerSdk.getInstance().getConfig().getPlayerOptions(), PlayerSdk.getInstance().getConfig().getPlayerListener());
        return alneRenExoPlayerView;
    }

    private static PlayerView createPlayerView(Context context) {
        AlneRenExoPlayerView alneRenExoPlayerView = new AlneRenExoPlayerView(context);
        // Fills the parent's width and wraps its height, for use inside a RelativeLayout.
        alneRenExoPlayerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return alneRenExoPlayerView;
    }

}
