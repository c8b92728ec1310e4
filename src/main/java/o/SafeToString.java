/*
 * Builds debug strings for coroutine continuations, falling back to the class name plus the
 * identity hash when the object's own toString fails.
 */
package o;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class SafeToString {

    public static final String safeToString(Continuation<?> savedStateHolder) {
        Object constructor_impl;
        Object str;
        // Dispatched continuations use their own toString, without the identity suffix.
        if (savedStateHolder instanceof DispatchedContinuation) {
            return savedStateHolder.toString();
        }
        Result.Companion companion = Result.Companion;
        // String.valueOf calls the object's toString, which may throw; the failure is captured as
        // a Result.Failure instead of propagating.
        try {
            constructor_impl = String.valueOf(savedStateHolder) + '@' + identityHexString(savedStateHolder);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = ResultKt.createFailure(th);
        }
        if (constructor_impl instanceof Result.Failure) {
            // For a throwing object of class a.B with identity hash 1a2b, this yields a.B@1a2b.
            str = savedStateHolder.getClass().getName() + '@' + identityHexString(savedStateHolder);
        } else {
            str = constructor_impl;
        }
        return (String) str;
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
