/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package o;

public interface SubMenuMarker {
}
