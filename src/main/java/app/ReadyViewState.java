/*
 * Marker subtype of ViewState that adds no members of its own.
 */
package app;

public interface ReadyViewState extends ViewState {
}
