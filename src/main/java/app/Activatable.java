/*
 * Declares one check that reports whether the implementing object is currently active.
 */
package app;

public interface Activatable {
   boolean isActive();
}
