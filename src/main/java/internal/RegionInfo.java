package internal;

/**
 * The type whose Entry internal/RegionListener's callback receives (the first commit does not hold it); no
 * member of either is used.
 */
public interface RegionInfo {
    interface Entry {
    }
}
