/*
 * Adds no members; it only marks implementing types as a separate subtype of BaseMarker.
 */
package app;

public interface MarkerExtension extends BaseMarker {
}
