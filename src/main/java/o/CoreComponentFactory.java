package o;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Written for its caller o/DialogCompatBase.create (a copy of datatransport's
 * CreationContext, whose own value class is package-private): holds the application context, the
 * two clocks and the backend name it is given and returns them from DialogCompatBase's getters.
 */
final class CoreComponentFactory extends DialogCompatBase {
    private final Context context;
    private final Clock primary;
    private final Clock secondary;
    private final String name;

    CoreComponentFactory(Context context, Clock primary, Clock secondary, String name) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.name = name;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Clock getPrimary() {
        return this.primary;
    }

    @Override
    public Clock getSecondary() {
        return this.secondary;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
