package internal;

/**
 * The type whose Entry internal/RegionListener's callback receives; no
 * member of either is used.
 */
public interface RegionInfo {
    interface Entry {
    }
}
