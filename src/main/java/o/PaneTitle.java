package o;

/**
 * Written for the first commit's caller o/ChildComponent: what ChildComponent.getPaneTitle() provides. The caller uses no member of it.
 */
public interface PaneTitle {
}
