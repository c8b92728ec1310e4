package app;

import o.CardViewBaseImpl;

/**
 * The error message must be non-null, though only checked, not stored.
 */
public abstract class BaseResult<T> implements CardViewBaseImpl<T> {
    public BaseResult(String errorMsg) {
        NullChecks.checkNotNullParameter(errorMsg, "errorMsg");
    }
}
