package core;

/**
 * Exposes a reflected function's declaration modifiers as flags.
 */
public interface ReflectedFunction<R> extends ReflectedCallable<R>, FunctionBase<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
