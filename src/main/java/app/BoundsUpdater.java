/*
 * Marker interface that adds no members of its own to UpdateBoundsDefault.
 */
package app;

public interface BoundsUpdater extends UpdateBoundsDefault {
}
