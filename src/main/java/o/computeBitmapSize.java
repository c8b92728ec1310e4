/*
 * Adds no members to updateBounds$default; it only names a narrower type.
 */
package o;

public interface computeBitmapSize extends updateBounds$default {
}
