package o;

import android.content.Context;

public abstract class DialogCompatBase {

    public abstract Context getContext();

    public abstract BundleConfig getPrimary();

    public abstract BundleConfig getSecondary();

    public abstract String getName();

    /**
     * Returns a CoreComponentFactory, passing all four arguments through unchanged and in the same
     * order.
     */
    public static DialogCompatBase create(
            Context context,
            BundleConfig primary,
            BundleConfig secondary,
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
