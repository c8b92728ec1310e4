package app;

import kotlin.jvm.internal.Intrinsics;

import o.CardViewBaseImpl;

/**
 * The error message must be non-null, though only checked, not stored.
 */
public abstract class BaseResult<T> implements CardViewBaseImpl<T> {
    public BaseResult(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
    }
}
