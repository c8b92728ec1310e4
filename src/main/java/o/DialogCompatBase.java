/*
 * Abstract holder of a context, a primary and a secondary clock, and a name, read through getters.
 * The create factory returns a CoreComponentFactory built from those four values, passed in the
 * same order.
 */
package o;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class DialogCompatBase {

    public abstract Context getContext();

    public abstract Clock getPrimary();

    public abstract Clock getSecondary();

    public abstract String getName();

    public static DialogCompatBase create(
            Context context,
            Clock primary,
            Clock secondary,
            String name
    ) {
        return new CoreComponentFactory(
                context,
                primary,
                secondary,
                name
        );
    }
}
