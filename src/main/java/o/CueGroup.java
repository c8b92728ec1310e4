/*
 * An immutable group of Cues with a shared EMPTY instance and Bundle round-tripping. Encoding
 * stores a filtered list of cues under the base-36 key for field 0, each cue written by
 * Cue::toBundle. Decoding reads the same key back through Cue::fromBundle.
 */
package o;

import android.os.Bundle;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.BundleCollectionUtil;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class CueGroup implements BundleConvertible {

    public static final CueGroup EMPTY = new CueGroup(ImmutableList.of());

    public final ImmutableList<Cue> items;

    static {
        // The creator is built here but not kept.
        BundleConvertible.Creator<CueGroup> creator = bundle -> createFromBundle(bundle);
    }

    public CueGroup(List<Cue> list) {
        // Guava copyOf makes a defensive immutable copy, and it throws on null elements.
        this.items = ImmutableList.copyOf(list);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Cues that carry a bitmap are left out, so after a round trip a group holds only its
        // non-bitmap cues.
        bundle.putParcelableArrayList(keyForField(0), BundleCollectionUtil.toBundleArrayList(filterRootItems(this.items), Cue::toBundle));
        return bundle;
    }

    private static CueGroup createFromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(keyForField(0));
        // A bundle without the key decodes to an empty group rather than failing.
        return new CueGroup(parcelableArrayList == null ? ImmutableList.of() : BundleCollectionUtil.fromBundleList(Cue::fromBundle, parcelableArrayList));
    }

    private static String keyForField(int i) {
        // Base 36 keeps keys short. Field 0 becomes "0".
        return Integer.toString(i, 36);
    }

    // Only items without a parent are written to the bundle.
    private static ImmutableList<Cue> filterRootItems(List<Cue> list) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            // The test is on bitmap, not on any parent link: a cue is kept exactly when its bitmap
            // is null.
            if (list.get(i).bitmap == null) {
                builder.add(list.get(i));
            }
        }
        return builder.build();
    }

    public static CueGroup fromBundle(Bundle bundle) {
        return createFromBundle(bundle);
    }
}
