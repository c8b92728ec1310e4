package o;
import kotlin.jvm.functions.Function0;

public final class KeyEventDispatcher {
    public static final Object values(Function0 thunk) {
        return invokeReturned(thunk);
    }

    // Invokes the outer supplier, then the supplier it returned.
    private static final <T> T invokeReturned(Function0<? extends Function0<? extends T>> thunk) {
        // Both suppliers run on every call; no result is cached.
        return thunk.invoke().invoke();
    }
}
