/*
 * Loads a native library by name and ignores minVersion; failures throw instead of returning
 * false.
 */
package o;

public class NativeLibraryLoader implements SharedValues {
    @Override
    public boolean loadLibrary(String library, int minVersion) {
        System.loadLibrary(library);
        return true;
    }
}
