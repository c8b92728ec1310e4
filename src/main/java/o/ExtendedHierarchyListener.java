/*
 * Marker subtype of HierarchyListenerBase that declares no members of its own.
 */
package o;

public interface ExtendedHierarchyListener extends HierarchyListenerBase {
}
