/*
 * Supplies URI handlers: the no-argument form returns the defaults, and the other ignores its URI
 * and map and builds handlers from this factory.
 */
package common;

import android.net.Uri;

import java.util.Map;

public final class BasicUriHandlerFactory implements UriHandlerFactory
{
    @Override
    public final UriHandler[] createHandlers() {
        return UriHandlerFactories.defaultHandlers();
    }
    
    @Override
    public UriHandler[] createHandlers(final Uri uri, final Map map) {
        return UriHandlerFactories.createHandlers(this);
    }
}
