/*
 * Restores a Rating from a Bundle by reading an int type tag under the base-36 key "0". Tags 0 to
 * 3 each hand the whole bundle to a different static factory, and the result is returned as a
 * Rating. Any other value, including the -1 used when the key is missing, throws
 * IllegalArgumentException. CREATOR exposes the same decoding through onTextChanged.Instrument.
 */
package o;

import android.os.Bundle;

public abstract class Rating implements onTextChanged {
    public static final onTextChanged.Instrument<Rating> CREATOR = bundle -> fromBundleInternal(bundle);

    /**
     * Package-private, so only classes in this package can subclass Rating.
     */
    Rating() {
    }

    private static Rating fromBundleInternal(Bundle bundle) {
        int i = bundle.getInt(keyForField(0), -1);
        if (i == 0) {
            return setSupportAllCaps.Instrument.Instrument(bundle);
        }
        if (i == 1) {
            return setSupportButtonTintMode.$values.Instrument(bundle);
        }
        if (i == 2) {
            return tintDrawable.values.Instrument(bundle);
        }
        if (i == 3) {
            return onDrawableLoadedFromResources.InstrumentAction.Instrument(bundle);
        }
        throw new IllegalArgumentException("Unknown RatingType: " + i);
    }

    private static String keyForField(int i) {
        return Integer.toString(i, 36);
    }

    public static Rating fromBundle(Bundle bundle) {
        return fromBundleInternal(bundle);
    }
}
