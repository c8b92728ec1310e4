package o;

/** Loads a native library of at least the given version (o/NativeLibraryLoader). */
public interface SharedValues {
    boolean loadLibrary(String library, int minVersion);
}
