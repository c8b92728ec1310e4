/*
 * Null checks for Kotlin continuations; castFrame also narrows its argument's type after checking
 * it.
 */
package o;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class FrameChecks {
    public static final void requireFrame(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final <T> Continuation<T> castFrame(Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Unchecked cast: there is no runtime check that the continuation really accepts T.
        return (Continuation<T>) completion;
    }

    public static final void validateFrame(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
