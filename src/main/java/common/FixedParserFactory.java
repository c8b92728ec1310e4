/*
 * Supplies parser arrays: createParsers takes them from ParserProvider, while createParsersFor
 * hands this factory to ParserFactoryDefaults.defaultParsers.
 */
package common;

import android.net.Uri;

import java.util.Map;

public final class FixedParserFactory implements ParserFactory {
    @Override
    public final Parser[] createParsers() {
        return ParserProvider.access$6300();
    }

    // The uri and headers are not used.
    @Override
    public Parser[] createParsersFor(Uri uri, Map responseHeaders) {
        return ParserFactoryDefaults.defaultParsers(this);
    }
}
