package o;

import kotlin.jvm.internal.Intrinsics;

public final class FrameChecks {
    /**
     * requireFrame and validateFrame perform the same null check and nothing else.
     */
    public static final void requireFrame(AbsSavedState<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    /**
     * Unchecked cast. Only the null check on completion runs; the type argument is never verified.
     */
    public static final <T> AbsSavedState<T> castFrame(AbsSavedState<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (AbsSavedState<T>) completion;
    }

    public static final void validateFrame(AbsSavedState<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
