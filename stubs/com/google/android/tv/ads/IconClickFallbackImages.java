// Stand-in for the Google TV ads SDK's IconClickFallbackImages (com.google.android.tv.ads, not
// served): the images an ad's icon click falls back to. The tree's o/FallbackImagesCreator (the
// parcel creator of the SDK's value, zzf) only takes this class's loader to read the image list, so
// no member is declared.
package com.google.android.tv.ads;

public abstract class IconClickFallbackImages {
}
