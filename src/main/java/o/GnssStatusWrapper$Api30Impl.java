package o;

/**
 * Class look-up by an encoded name (start, length, key into the app's encoded name pool). The
 * pool and its decoder are not part of this tree and none is written: every look-up fails with
 * ClassNotFoundException, which callers see as the loader being absent.
 */
public final class GnssStatusWrapper$Api30Impl {
    private GnssStatusWrapper$Api30Impl() {}

    public static Object $values(int start, int length, char key) throws ClassNotFoundException {
        throw new ClassNotFoundException("encoded class name " + start + "/" + length);
    }
}
