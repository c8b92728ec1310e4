package app;

/**
 * A marker interface.
 */
public interface ActionViewStateMarker {
}
