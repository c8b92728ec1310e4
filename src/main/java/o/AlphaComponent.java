/*
 * Declares no members of its own; it only extends updateBounds$default.
 */
package o;

public interface AlphaComponent extends updateBounds$default {
}
