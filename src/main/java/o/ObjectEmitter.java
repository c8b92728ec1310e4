/*
 * Stateless singleton flow collector: emit returns Unit at once, so collecting into INSTANCE never
 * suspends and keeps nothing.
 */
package o;

public final class ObjectEmitter implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public static final ObjectEmitter INSTANCE = new ObjectEmitter();

    private ObjectEmitter() {
    }

    // Discards every emitted value.
    public Object emit(Object obj, kotlin.coroutines.Continuation<? super kotlin.Unit> callback) {
        return kotlin.Unit.INSTANCE;
    }
}
