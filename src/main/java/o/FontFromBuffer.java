/*
 * Marker type that extends BoundsDefault and declares no members of its own.
 */
package o;

public interface FontFromBuffer extends BoundsDefault {
}
