/*
 * Marker type extending BaseMarker without adding any members.
 */
package internal;

public interface ExtendedMarker extends BaseMarker {
}
