/*
 * Holds the suspending block used for a deep-recursive computation, typed as a Kotlin Function3
 * over the DeepRecursiveScope, the argument and a Continuation. The constructor rejects null
 * through Intrinsics and narrows the wildcard types with an unchecked cast.
 */
package o;
import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BlockHolder<T, R> {
    private final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> block;

    public BlockHolder(Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = (Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object>) block;
    }

    public final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> getBlock() {
        return this.block;
    }
}
