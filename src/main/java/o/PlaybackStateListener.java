/*
 * Adds no members of its own; it only inherits those of isThumbUp.
 */
package o;

public interface PlaybackStateListener extends isThumbUp {}
