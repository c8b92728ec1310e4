package shared;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

public final class ReactionPickers {
    /**
     * The init block configures the builder before build. Null arguments are rejected before any
     * builder is made.
     */
    public static final ReactionPicker create(Context context, List<Reaction> listOfReaction, SingleArgFunction<? super ReactionPicker.Builder, VoidResult> init) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listOfReaction, "listOfReaction");
        Intrinsics.checkNotNullParameter(init, "init");
        ReactionPicker.Builder builder = new ReactionPicker.Builder(context, listOfReaction);
        init.invoke(builder);
        return builder.build();
    }
}
