/*
 * Abstract mapping from T to R through a Continuation; subclasses must use the byte constructor.
 */
package o;

import kotlin.coroutines.Continuation;

public abstract class getCompoundDrawablesRelative<T, R> {
    public abstract Object apply(T t, Continuation<? super R> absSavedState);

    private getCompoundDrawablesRelative() {
    }

    public getCompoundDrawablesRelative(byte b) {
        this();
    }
}
