/*
 * Wraps an ads media source and an ads-loader event listener as a Runnable, but the constructor
 * stores neither and run does nothing.
 */
package shared;
import androidx.media3.exoplayer.source.ads.AdsLoader;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsMediaSourceRunnable implements Runnable {

    public AdsMediaSourceRunnable(AdsMediaSource adsMediaSource, AdsLoader.EventListener instrument) {
    }

    @Override
    public final void run() {
    }
}
