/*
 * Adds no members of its own beyond those of ViewContract.
 */
package app;

public interface PlatformView extends ViewContract {
}
