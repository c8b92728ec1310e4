/*
 * Reads GIPHY Media models to choose a video rendition, giving either the width-to-height ratio
 * used for sizing or the URL to play. Both public methods gather the optional video assets through
 * null-safe chains, where a missing video or assets block yields null for that slot. Each then
 * takes the first usable candidate in a fixed priority order. The aspect ratio accepts any
 * non-null asset or image, while the URL requires a positive width. Neither method keeps state.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import com.giphy.sdk.core.models.Asset;
import com.giphy.sdk.core.models.Assets;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;

import java.util.Iterator;

public final class ActivityManagerCompat
{
    /**
     * Divides as float, so 480 by 270 gives about 1.778 rather than integer 1; a zero height is
     * not checked and follows float rules, giving Infinity, or NaN when the width is also zero.
     */
    private static final float aspectRatio(final Asset asset) {
        return asset.getWidth() / (float)asset.getHeight();
    }
    
    /**
     * Same float division as the Asset overload, applied to still image renditions.
     */
    private static final float aspectRatio(final Image image) {
        return image.getWidth() / (float)image.getHeight();
    }
    
    public static final float videoAspectRatio(final Media media) {
        Intrinsics.checkNotNullParameter(media, "$this$videoAspectRatio");
        final com.giphy.sdk.core.models.Video video = media.getVideo();
        // Null default for the 480p slot when the video or its assets are absent.
        final Asset asset = null;
        Asset size360p;
        if (video != null) {
            final Assets assets = video.getAssets();
            if (assets != null) {
                size360p = assets.getSize360p();
            }
            else {
                size360p = null;
            }
        }
        else {
            size360p = null;
        }
        final com.giphy.sdk.core.models.Video video2 = media.getVideo();
        Asset size1080p;
        if (video2 != null) {
            final Assets assets2 = video2.getAssets();
            if (assets2 != null) {
                size1080p = assets2.getSize1080p();
            }
            else {
                size1080p = null;
            }
        }
        else {
            size1080p = null;
        }
        final com.giphy.sdk.core.models.Video video3 = media.getVideo();
        Asset size720p;
        if (video3 != null) {
            final Assets assets3 = video3.getAssets();
            if (assets3 != null) {
                size720p = assets3.getSize720p();
            }
            else {
                size720p = null;
            }
        }
        else {
            size720p = null;
        }
        final com.giphy.sdk.core.models.Video video4 = media.getVideo();
        Asset size2;
        if (video4 != null) {
            final Assets assets4 = video4.getAssets();
            size2 = asset;
            if (assets4 != null) {
                size2 = assets4.getSize480p();
            }
        }
        else {
            size2 = asset;
        }
        // Priority order: video 360p, 1080p, 720p, 480p, then the original, preview and
        // fixed-width still images.
        final Parcelable[] array = { size360p, size1080p, size720p, size2, (Parcelable)media.getImages().getOriginal(), (Parcelable)media.getImages().getPreview(), (Parcelable)media.getImages().getFixedWidth() };
        for (int i = 0; i < 7; ++i) {
            final Parcelable parcelable = array[i];
            // A null slot fails both instanceof tests and is skipped; a non-null entry wins even
            // if its width or height is zero. Example: no video but an original image of 500 by
            // 250 returns 2.0.
            if (parcelable instanceof Asset) {
                return aspectRatio((Asset)parcelable);
            }
            if (parcelable instanceof Image) {
                return aspectRatio((Image)parcelable);
            }
        }
        // 16:9 when no rendition is available
        return 1.7777778f;
    }
    
    public static final String videoUrl(final Media media) {
        Intrinsics.checkNotNullParameter(media, "$this$videoUrl");
        final com.giphy.sdk.core.models.Video video = media.getVideo();
        // Holds the current candidate Asset during the loop, not a string.
        Object url = null;
        Asset size720p;
        if (video != null) {
            final Assets assets = video.getAssets();
            if (assets != null) {
                size720p = assets.getSize720p();
            }
            else {
                size720p = null;
            }
        }
        else {
            size720p = null;
        }
        final com.giphy.sdk.core.models.Video video2 = media.getVideo();
        Asset size1080p;
        if (video2 != null) {
            final Assets assets2 = video2.getAssets();
            if (assets2 != null) {
                size1080p = assets2.getSize1080p();
            }
            else {
                size1080p = null;
            }
        }
        else {
            size1080p = null;
        }
        final com.giphy.sdk.core.models.Video video3 = media.getVideo();
        Asset size480p;
        if (video3 != null) {
            final Assets assets3 = video3.getAssets();
            if (assets3 != null) {
                size480p = assets3.getSize480p();
            }
            else {
                size480p = null;
            }
        }
        else {
            size480p = null;
        }
        final com.giphy.sdk.core.models.Video video4 = media.getVideo();
        Asset size2;
        if (video4 != null) {
            final Assets assets4 = video4.getAssets();
            if (assets4 != null) {
                size2 = assets4.getSize360p();
            }
            else {
                size2 = null;
            }
        }
        else {
            size2 = null;
        }
        final com.giphy.sdk.core.models.Video video5 = media.getVideo();
        Asset source;
        if (video5 != null) {
            final Assets assets5 = video5.getAssets();
            if (assets5 != null) {
                source = assets5.getSource();
            }
            else {
                source = null;
            }
        }
        else {
            source = null;
        }
        // first rendition with a positive width wins
        final Iterator iterator = kotlin.collections.CollectionsKt.listOf(size720p, size1080p, size480p, size2, source).iterator();
        // Candidates are checked as 720p, 1080p, 480p, 360p, then source; listOf keeps null
        // entries, which count as width 0 below. Example: a null 720p and a 1080p of width 0 fall
        // through, so a 480p asset of width 480 is chosen.
        while (true) {
            if (!iterator.hasNext()) {
                // Reset so that running out of candidates returns null instead of the last asset
                // examined, which failed the width test.
                url = null;
                break;
            }
            url = iterator.next();
            final Asset asset = (Asset)url;
            int width;
            if (asset != null) {
                width = asset.getWidth();
            }
            else {
                width = 0;
            }
            if (width > 0) {
                break;
            }
        }
        // url held the chosen Asset; its getUrl() value is returned, or null when no candidate
        // qualified.
        final Asset asset2 = (Asset)url;
        String url2;
        if (asset2 != null) {
            url2 = asset2.getUrl();
        }
        else {
            url2 = null;
        }
        return url2;
    }
}
