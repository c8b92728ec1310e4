/*
 * Factory that supplies an inflateColorStateList<PathKt> from a FirebasePerformanceModule. Both
 * InstrumentAction and provide() end in the static provide, which reads the module each time it is
 * called.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class ProviderFactory implements getAccessibilityDelegate {
    private final FirebasePerformanceModule module;

    @Override
    public Object InstrumentAction() {
        return provide();
    }

    public ProviderFactory(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public inflateColorStateList<PathKt> provide() {
        return provide(this.module);
    }

    public static ProviderFactory create(FirebasePerformanceModule firebasePerformanceModule) {
        return new ProviderFactory(firebasePerformanceModule);
    }

    public static inflateColorStateList<PathKt> provide(FirebasePerformanceModule firebasePerformanceModule) {
        // Unlike CompatProviderFactory, this reads module.InstrumentAction() and not valueOf()
        // before the non-null @Provides wrap.
        return getAccessibilityDelegateInternal.$values(firebasePerformanceModule.InstrumentAction(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
