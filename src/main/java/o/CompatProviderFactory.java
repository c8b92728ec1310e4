/*
 * Factory that supplies a getHardwareBitmapConfig taken from a FirebasePerformanceModule.
 * InstrumentAction and the instance provide() both route to the static provide, so every path
 * reads the module at call time.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class CompatProviderFactory implements getAccessibilityDelegate {
    private final FirebasePerformanceModule module;

    @Override
    public Object InstrumentAction() {
        return provide();
    }

    public CompatProviderFactory(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public getHardwareBitmapConfig provide() {
        return provide(this.module);
    }

    public static CompatProviderFactory create(FirebasePerformanceModule firebasePerformanceModule) {
        return new CompatProviderFactory(firebasePerformanceModule);
    }

    public static getHardwareBitmapConfig provide(FirebasePerformanceModule firebasePerformanceModule) {
        // The module's valueOf() result goes through getAccessibilityDelegateInternal.$values
        // together with the non-null @Provides message.
        return getAccessibilityDelegateInternal.$values(firebasePerformanceModule.valueOf(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
