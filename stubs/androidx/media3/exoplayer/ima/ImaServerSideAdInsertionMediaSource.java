// Stand-in for media3's IMA server-side (DAI) ad insertion (androidx.media3:media3-exoplayer-ima, not served). There is no DAI server here: a stream URI from ImaServerSideAdInsertionUriBuilder plays the content URL it carries, without ads.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class ImaServerSideAdInsertionMediaSource {

    private ImaServerSideAdInsertionMediaSource() {
    }

    public static final class AdsLoader {
        private Player player;

        private AdsLoader() {
        }

        public void setPlayer(Player player) {
            this.player = player;
        }

        public void release() {
            player = null;
        }

        public static final class Builder {
            private final Context context;
            private final AdViewProvider adViewProvider;
            private AdEvent.AdEventListener adEventListener;
            private AdErrorEvent.AdErrorListener adErrorListener;

            public Builder(Context context, AdViewProvider adViewProvider) {
                this.context = context;
                this.adViewProvider = adViewProvider;
            }

            public Builder setAdEventListener(AdEvent.AdEventListener listener) {
                this.adEventListener = listener;
                return this;
            }

            public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
                this.adErrorListener = listener;
                return this;
            }

            public AdsLoader build() {
                return new AdsLoader();
            }
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final AdsLoader adsLoader;
        private final MediaSource.Factory contentMediaSourceFactory;

        public Factory(AdsLoader adsLoader, MediaSource.Factory contentMediaSourceFactory) {
            this.adsLoader = adsLoader;
            this.contentMediaSourceFactory = contentMediaSourceFactory;
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            contentMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            contentMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return contentMediaSourceFactory.getSupportedTypes();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            Uri uri = mediaItem.localConfiguration != null ? mediaItem.localConfiguration.uri : null;
            String contentUrl = uri != null && C.SSAI_SCHEME.equals(uri.getScheme()) ? uri.getQueryParameter("contentUrl") : null;
            if (contentUrl == null || contentUrl.isEmpty()) {
                throw new IllegalStateException("No DAI stream server: the stream URI names no content URL");
            }
            MediaItem content = mediaItem.buildUpon().setUri(contentUrl).build();
            return contentMediaSourceFactory.createMediaSource(content);
        }
    }
}
