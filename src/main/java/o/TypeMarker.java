/*
 * Declares no members of its own beyond those inherited from BaseMarker.
 */
package o;

public interface TypeMarker extends BaseMarker {
}
