/*
 * Runs a caller-supplied block on the RxJava io scheduler without blocking the caller. runBlock
 * wraps the block in a Completable through invokeBlock and subscribes with no callbacks, so the
 * caller gets no completion or error signal.
 */
package o;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class BlockRunner {
    /**
     * Runs the given block asynchronously.
     *
     * @param block The block of code to run.
     */
    public static final void runBlock(final Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Completable.fromCallable(() -> invokeBlock(block))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Adapts the Kotlin function for Completable.fromCallable by running it and then returning
     * Unit.
     */
    private static final Unit invokeBlock(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke();
        return Unit.INSTANCE;
    }
}
