/*
 * Supplies content parsers: the default set when called without arguments, otherwise parsers that
 * ContentParserFactories builds from this factory, ignoring the URI and map.
 */
package core;

import android.net.Uri;

import java.util.Map;

public final class BasicContentParserFactory implements ContentParserFactory {
    @Override
    public final ContentParser[] createParsers() {
        return ContentParsers.createDefault();
    }

    @Override
    public ContentParser[] createParsers(Uri uri, Map map) {
        return ContentParserFactories.createFrom(this);
    }
}
