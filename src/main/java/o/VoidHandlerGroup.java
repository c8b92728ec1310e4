package o;

/**
 * Fixes HandlerGroup's type arguments to Void and HandlerResult and adds no behavior.
 */
public final class VoidHandlerGroup extends HandlerGroup<Void, HandlerResult> implements GroupedHandler {
    public VoidHandlerGroup(boolean flag, HandlerEntry... entries) {
        super(flag, entries);
    }
}
