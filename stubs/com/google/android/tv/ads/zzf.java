// Stand-in for the Google TV ads SDK's fallback-images value (com.google.android.tv.ads, not served;
// its internal class under the name the SDK gives it), for the tree's o/FallbackImagesCreator, its
// parcel creator: it holds the image list read from the parcel. Only the constructor the creator
// calls.
package com.google.android.tv.ads;

import java.util.List;

public final class zzf {
    private final List<?> images;

    public zzf(List<?> images) {
        this.images = images;
    }
}
