package o;

import kotlin.Result;

public final class SafeToString {

    public static final String safeToString(SavedStateHolder<?> savedStateHolder) {
        Object constructor_impl;
        Object str;
        // ViewAttachedState uses its own toString without the identity suffix.
        if (savedStateHolder instanceof ViewAttachedState) {
            return savedStateHolder.toString();
        }
        Result.Companion companion = Result.Companion;
        try {
            // If toString throws, the fallback uses the class name instead, still followed by '@'
            // and the identity hash in hex.
            constructor_impl = Result.constructor_impl(String.valueOf(savedStateHolder) + '@' + identityHexString(savedStateHolder));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = Result.constructor_impl(ExceptionFormatter.describe(th));
        }
        if (Result.exceptionOrNull_impl(constructor_impl) != null) {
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
