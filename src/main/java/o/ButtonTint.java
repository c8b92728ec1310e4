package o;

/**
 * Written: the tint value o.TintAttributes reads and sets. No file defines it and no
 * caller reads a member of it, so it holds none.
 */
public interface ButtonTint {
}
