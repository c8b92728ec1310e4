/*
 * Supplies the same circular placeholder drawable for any reaction; the reaction argument is only
 * null-checked and otherwise unused.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

public final class ReactionPlaceholder {
    public static final Drawable getPlaceholderDrawable(shared.Reaction reactionModifiers, Context context) {
        Intrinsics.checkNotNullParameter(reactionModifiers, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.drawable_reaction_place_holder_circle);
        // A null drawable from ContextCompat fails here instead of being returned.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }
}
