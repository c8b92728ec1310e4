/*
 * Another BaseMarker subtype with no members; it only tags the types that implement it.
 */
package app;

public interface SecondaryMarkerExtension extends BaseMarker {
}
