/*
 * Reusable holder whose two slots of one type are overwritten together by set, with hash and text
 * forms built from both slots.
 */
package o;

public class MutablePair<T> {
    T first;
    T second;

    /**
     * Replaces both slots at once; either may be null.
     */
    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = obj instanceof androidx.core.util.Pair;
        boolean z2 = false;
        if (!z) {
            return false;
        }
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        if (objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second)) {
            z2 = true;
        }
        return z2;
    }

    /**
     * Null-safe equality: two nulls match, and a null never matches a non-null value.
     */
    private static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * XORs the two slot hashes, with a null slot adding 0; equal slots cancel, so set("a","a")
     * hashes to 0, as does a pair of nulls.
     */
    @Override
    public int hashCode() {
        int i;
        T t = this.first;
        int i2 = 0;
        if (t == null) {
            i = 0;
        } else {
            i = t.hashCode();
        }
        T t2 = this.second;
        if (t2 != null) {
            i2 = t2.hashCode();
        }
        return i ^ i2;
    }

    @Override
    public String toString() {
        // With slots 1 and 2 this gives Pair{1 2}.
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
