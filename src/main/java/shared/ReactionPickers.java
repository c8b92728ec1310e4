package shared;

import android.content.Context;

import java.util.List;

public final class ReactionPickers {
    /**
     * The init block configures the builder before build. Null arguments are rejected before any
     * builder is made.
     */
    public static final ReactionPicker create(Context context, List<Reaction> listOfReaction, SingleArgFunction<? super ReactionPicker.Builder, VoidResult> init) {
        ObjectChecks.checkParameterNotNull(context, "context");
        ObjectChecks.checkParameterNotNull(listOfReaction, "listOfReaction");
        ObjectChecks.checkParameterNotNull(init, "init");
        ReactionPicker.Builder builder = new ReactionPicker.Builder(context, listOfReaction);
        init.invoke(builder);
        return builder.build();
    }
}
