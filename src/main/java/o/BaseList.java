package o;

/**
 * Written for its caller o/LongArrayList (a copy of kotlinx.serialization's builder
 * for unsigned long arrays; the library keeps the primitive-array builder base internal): a
 * growable primitive array. size() is the count of elements added, ensureCapacity grows the storage
 * to hold at least the count given, toArray() gives the elements added. checkMutable(list,
 * required, defaults, unused) calls ensureCapacity, with room for one more element than size()
 * when bit 1 of defaults says the count was not given.
 */
public abstract class BaseList {
    public abstract int size();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract Object toArray();

    static void checkMutable(BaseList list, int requiredCapacity, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            requiredCapacity = list.size() + 1;
        }
        list.ensureCapacity(requiredCapacity);
    }
}
