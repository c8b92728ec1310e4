package o;

/**
 * Written: the value o.TouchRegionBuilder builds and takes. No file defines it and no
 * caller reads a member of it, so it holds none.
 */
public interface TouchRegion {
}
