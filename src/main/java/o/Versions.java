package o;

/**
 * Written for o/ApiCacheManager: whether a category's version from the server
 * differs from the one stored (nothing stored counts as a change).
 */
public final class Versions {
    private Versions() {
    }

    public static boolean hasChanged(String storedVersion, String version) {
        return storedVersion == null || !storedVersion.equals(version);
    }
}
