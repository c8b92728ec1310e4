package core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** Applies a context wrapper factory to a screen's base context. */
public final class ContextWrappers {
    private final Function1<Context, Context> factory;

    private ContextWrappers(Function1<Context, Context> factory) {
        this.factory = factory;
    }

    public static ContextWrappers from(Function1<Context, Context> factory) {
        return new ContextWrappers(factory);
    }

    public Context wrap(Context base) {
        return factory == null ? base : factory.invoke(base);
    }
}
