/*
 * Builds a ReactionsConfig in builder-lambda style. After null checks on all three arguments, it
 * creates a builder from the context and reaction list, lets the caller's init function configure
 * it, and returns the built result.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.ReactionsConfig;

public final class ReactionPickers {
    public static final ReactionsConfig create(Context context, List<Reaction> listOfReaction, Function1<? super ReactionsConfig.Builder, Unit> init) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listOfReaction, "listOfReaction");
        Intrinsics.checkNotNullParameter(init, "init");
        ReactionsConfig.Builder builder = new ReactionsConfig.Builder(context, listOfReaction);
        init.invoke(builder);
        return builder.build();
    }
}
