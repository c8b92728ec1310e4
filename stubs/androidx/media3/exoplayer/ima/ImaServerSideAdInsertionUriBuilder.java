// Stand-in for media3's IMA extension (androidx.media3:media3-exoplayer-ima, not served): builds the DAI stream URI that names the asset and its content URL.
package androidx.media3.exoplayer.ima;

import android.net.Uri;

public final class ImaServerSideAdInsertionUriBuilder {
    private String assetKey;
    private int format = 2;
    private String manifestSuffix;
    private String contentUrl;

    public ImaServerSideAdInsertionUriBuilder setAssetKey(String assetKey) {
        this.assetKey = assetKey;
        return this;
    }

    /** 0 = DASH, 2 = HLS (the stream format constants of the ads SDK). */
    public ImaServerSideAdInsertionUriBuilder setFormat(int format) {
        this.format = format;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setManifestSuffix(String manifestSuffix) {
        this.manifestSuffix = manifestSuffix;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public Uri build() {
        if (assetKey == null || assetKey.isEmpty()) {
            throw new IllegalStateException("An asset key is needed for a live stream request");
        }
        Uri.Builder builder = new Uri.Builder().scheme(androidx.media3.common.C.SSAI_SCHEME).authority("dai.google.com")
                .appendQueryParameter("assetKey", assetKey)
                .appendQueryParameter("format", String.valueOf(format));
        if (manifestSuffix != null && !manifestSuffix.isEmpty()) {
            builder.appendQueryParameter("manifestSuffix", manifestSuffix);
        }
        if (contentUrl != null && !contentUrl.isEmpty()) {
            builder.appendQueryParameter("contentUrl", contentUrl);
        }
        return builder.build();
    }
}
