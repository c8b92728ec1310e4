/*
 * Reader factory whose readers come from ContentReaders; the URI variant ignores its URI and map
 * and delegates to ContentReaderFactoryDefaults with itself.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class ResourceSource implements ContentReaderFactory {
    @Override
    public final ContentReader[] createReaders() {
        return ContentReaders.access$6300();
    }

    @Override
    public ContentReader[] createReadersFor(Uri uri, Map map) {
        return ContentReaderFactoryDefaults.createReadersFor(this);
    }
}
