package o;

import android.os.Bundle;

/**
 * Written for its callers o/PlaybackParameters and o/PercentParameter: a value that
 * saves itself to a Bundle (toBundle), and the Creator that reads one back (media3 1.4.1, the
 * served version, no longer holds its Bundleable).
 */
public interface BundleConvertible {
    Bundle toBundle();

    interface Creator<T extends BundleConvertible> {
        T fromBundle(Bundle bundle);
    }
}
