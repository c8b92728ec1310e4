package internal;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.network.NetworkUtil;

import java.lang.ref.WeakReference;

/**
 * Binds a player to the device's connectivity: when the network comes back, a player stopped by
 * an error is prepared again.
 */
public final class ConnectivityMonitor implements NetworkUtil.NetworkListener {
    private static boolean watching;
    private final Context context;
    private WeakReference<ExoPlayer> playerRef = new WeakReference<>(null);

    public ConnectivityMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void bind(ExoPlayer player) {
        playerRef = new WeakReference<>(player);
        synchronized (ConnectivityMonitor.class) {
            if (!watching) {
                NetworkUtil.getInstance().register(context);
                watching = true;
            }
        }
        NetworkUtil.getInstance().addListener(this);
    }

    @Override
    public void onNetworkChanged(int networkType) {
        ExoPlayer player = playerRef.get();
        if (networkType == 1 && player != null && player.getPlayerError() != null) {
            player.prepare();
        }
    }
}
