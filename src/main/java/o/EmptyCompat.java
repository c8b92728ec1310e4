/*
 * A deprecated MediaSource.Factory that exposes a single shared instance, EMPTY. Its two setters
 * ignore their arguments and return that same instance, so setter chains keep working. Asking it
 * for supported types or for a media source throws UnsupportedOperationException, so it can never
 * build media.
 */
package o;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

@Deprecated
public interface EmptyCompat extends MediaSource.Factory {
    public static final EmptyCompat EMPTY = new EmptyCompat() {

        public EmptyCompat empty() {
            return this;
        }

        @Override // o.PlaybackSource.Factory
        public final MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            // Routes through emptyCompat(), which returns this, so the provider is dropped.
            return emptyCompat();
        }

        @Override // o.PlaybackSource.Factory
        public final MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            return empty();
        }

        @Override // o.PlaybackSource.Factory
        public final int[] getSupportedTypes() {
            // Callers that query this factory fail at once rather than getting an empty array.
            throw new UnsupportedOperationException();
        }

        @Override // o.PlaybackSource.Factory
        public final MediaSource createMediaSource(MediaItem item) {
            throw new UnsupportedOperationException();
        }

        public EmptyCompat emptyCompat() {
            return this;
        }
    };
}
