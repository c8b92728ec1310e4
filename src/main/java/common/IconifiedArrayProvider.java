/*
 * Supplies arrays of provided items: the no-argument form returns the defaults, and the URI form
 * ignores its arguments and delegates to ArrayProviders.
 */
package common;

import android.net.Uri;

import java.util.Map;

public final class IconifiedArrayProvider implements ArrayProvider {
    @Override
    public final ProvidedItem[] create() {
        return ProvidedItems.defaults();
    }

    @Override
    public ProvidedItem[] create(Uri uri, Map map) {
        return ArrayProviders.create(this);
    }
}
