/*
 * Builder contract: chainable setters for touch region and URI, then build.
 */
package o;

import android.net.Uri;

public interface TouchRegionBuilder {
    TouchRegion build();

    TouchRegionBuilder setTouchRegion(TouchRegion touchRegion);

    TouchRegionBuilder setUri(Uri uri);
}
