package o;

/**
 * Stateless singleton with a private constructor; use INSTANCE.
 */
public final class ObjectEmitter implements ValueCollector<Object> {
    public static final ObjectEmitter INSTANCE = new ObjectEmitter();

    private ObjectEmitter() {
    }

    // Discards every emitted value.
    public Object emit(Object obj, SuspendCallback<? super VoidResult> callback) {
        return VoidResult.INSTANCE;
    }
}
