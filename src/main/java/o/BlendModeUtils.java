/*
 * Factory that supplies a withSave value taken from a FirebasePerformanceModule. The generic entry
 * point InstrumentAction delegates to the instance provide(), which calls the static provide()
 * with the stored module.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class BlendModeUtils implements getAccessibilityDelegate {
  private final FirebasePerformanceModule module;

  public BlendModeUtils(FirebasePerformanceModule firebasePerformanceModule) {
    this.module = firebasePerformanceModule;
  }

  @Override
  public Object InstrumentAction() {
    return provide();
  }

  public withSave provide() {
    return provide(this.module);
  }

  public static BlendModeUtils create(FirebasePerformanceModule firebasePerformanceModule) {
    return new BlendModeUtils(firebasePerformanceModule);
  }

  public static withSave provide(FirebasePerformanceModule firebasePerformanceModule) {
    // The module's HaptikSDK$a() result is passed to $values together with the message for a null
    // return, and whatever $values returns is handed back.
    return getAccessibilityDelegateInternal.$values(firebasePerformanceModule.HaptikSDK$a(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
