package o;

/**
 * Written for its caller o/ChildComponent: what ChildComponent.getPaneTitle() provides. The caller uses no member of it.
 */
public interface PaneTitle {
}
