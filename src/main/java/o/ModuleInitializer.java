/*
 * Singleton, created once in the static initializer, that implements getFirstVisibleWidget. The
 * static initialize checks that both arguments are non-null and then forwards the application to
 * copyFrom.InstrumentAction. setEnabled forwards its flag to copyFrom.values. The interface
 * methods return copyFrom.values and ChainHead.Instrument.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import java.util.List;

public final class ModuleInitializer implements getFirstVisibleWidget {
    public static final ModuleInitializer INSTANCE;

    private ModuleInitializer() {
    }

    static {
        ModuleInitializer moduleInitializer = new ModuleInitializer();
        INSTANCE = moduleInitializer;
    }

    public static void initialize(Application application, List<? extends Object> modules) {
        // Intrinsics throws if either argument is null, before any forwarding happens.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(modules, "modules");
        copyFrom instance = copyFrom.values;
        copyFrom.InstrumentAction(application);
    }

    @Override // o.getFirstVisibleWidget
    public copyFrom $values() {
        return copyFrom.values;
    }

    public static void setEnabled(boolean enabled) {
        copyFrom instance = copyFrom.values;
        copyFrom.values(enabled);
    }

    @Override // o.getFirstVisibleWidget
    public ChainHead values() {
        return ChainHead.Instrument;
    }
}
