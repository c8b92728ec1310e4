package o;

public final class KeyEventDispatcher {
    public static final Object values(Thunk thunk) {
        return $values(thunk);
    }

    // Invokes the outer supplier, then the supplier it returned.
    private static final <T> T $values(Thunk<? extends Thunk<? extends T>> thunk) {
        // Both suppliers run on every call; no result is cached.
        return thunk.invoke().invoke();
    }
}
