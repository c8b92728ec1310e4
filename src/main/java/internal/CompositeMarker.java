/*
 * Marker type combining PrimaryMarker and SecondaryMarker; it adds no members.
 */
package internal;

public interface CompositeMarker extends PrimaryMarker, SecondaryMarker {
}
