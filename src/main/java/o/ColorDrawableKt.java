/*
 * Adds nothing to updateBounds$default; it only gives that type another name.
 */
package o;

public interface ColorDrawableKt extends updateBounds$default {
}
