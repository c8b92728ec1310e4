/*
 * Converts between BundleConvertible objects and Android Bundles, for whole lists and for
 * SparseArrays keyed by int. Decoding goes through a caller-supplied Creator and encoding calls
 * each object's toBundle, so the two directions are inverses only as far as that Creator and
 * toBundle agree. ensureClassLoader prepares an incoming Bundle before its nested values are read.
 */
package o;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BundleableUtil {
    /**
     * Decodes the list in index order. A Creator that returns null makes the Guava builder throw a
     * NullPointerException.
     */
    public static <T extends BundleConvertible> ImmutableList<T> fromBundleList(BundleConvertible.Creator<T> creator, List<Bundle> list) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            // identity returns its argument unchanged, so each Bundle reaches the Creator as is.
            builder.add(creator.fromBundle(Media3Assertions.identity(list.get(i))));
        }
        return builder.build();
    }

    public static <T extends BundleConvertible> ArrayList<Bundle> toBundleList(Collection<T> collection) {
        // The list is presized to the input size and filled in the collection's iteration order.
        ArrayList<Bundle> arrayList = new ArrayList<>(collection.size());
        for (T bundle : collection) {
            arrayList.add(bundle.toBundle());
        }
        return arrayList;
    }

    /**
     * Keys are copied unchanged and only the values are decoded, so each key ends up paired with
     * its decoded object.
     */
    public static <T extends BundleConvertible> SparseArray<T> fromSparseBundleArray(BundleConvertible.Creator<T> creator, SparseArray<Bundle> sparseArray) {
        SparseArray<T> sparseArray2 = new SparseArray<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray2.put(sparseArray.keyAt(i), creator.fromBundle(sparseArray.valueAt(i)));
        }
        return sparseArray2;
    }

    /**
     * A null value in the input array makes toBundle throw a NullPointerException.
     */
    public static <T extends BundleConvertible> SparseArray<Bundle> toBundleSparseArray(SparseArray<T> sparseArray) {
        SparseArray<Bundle> sparseArray2 = new SparseArray<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray2.put(sparseArray.keyAt(i), sparseArray.valueAt(i).toBundle());
        }
        return sparseArray2;
    }

    public static void ensureClassLoader(Bundle bundle) {
        // A null bundle is ignored. Otherwise the Bundle gets this class's loader, so classes
        // nested in it can be found when it is unmarshalled.
        if (bundle != null) {
            bundle.setClassLoader(androidx.media3.common.util.Util.castNonNull(BundleableUtil.class.getClassLoader()));
        }
    }

    private BundleableUtil() {
    }
}
