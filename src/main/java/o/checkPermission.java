/*
 * Marker interface that adds no members to updateBounds$default.
 */
package o;

public interface checkPermission extends updateBounds$default {
}
