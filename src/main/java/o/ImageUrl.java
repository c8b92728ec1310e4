/*
 * Wraps a non-null image URL string as a value type, equal to another instance only when the
 * strings match, and hashed by the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrl {
    private final String url;

    public ImageUrl(String value) {
        // Null is refused here, so getUrl never returns null and hashCode cannot fail on a missing
        // string.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.url = value;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageUrl)) {
            return false;
        } else {
            ImageUrl imageUrl = (ImageUrl) other;
            if (!Intrinsics.areEqual((Object) this.url, (Object) imageUrl.url)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return "_Image_Url_String_(value=" + this.url + ')';
    }
}
