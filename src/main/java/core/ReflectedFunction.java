/*
 * Extends KCallable with flags for the external, infix, inline, operator and suspend function
 * modifiers.
 */
package core;
import kotlin.reflect.KCallable;

public interface ReflectedFunction<R> extends KCallable<R>, kotlin.Function<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
