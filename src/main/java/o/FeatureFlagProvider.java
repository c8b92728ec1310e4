/*
 * Provider-style factory that builds a buildRect from a FeatureFlagModule and a getCenter. get()
 * delegates to create(), which calls centerProvider.get() on every call and hands the result to
 * the static build.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class FeatureFlagProvider implements getAccessibilityDelegate {
  private final FeatureFlagModule module;

  private final Provider<getCenter> centerProvider;

  @Override
  public Object get() {
    return create();
  }

  public FeatureFlagProvider(FeatureFlagModule module,
      Provider<getCenter> centerProvider) {
    this.module = module;
    this.centerProvider = centerProvider;
  }

  public buildRect create() {
    return build(module, centerProvider.get());
  }

  public static FeatureFlagProvider create(FeatureFlagModule module,
      Provider<getCenter> centerProvider) {
    return new FeatureFlagProvider(module, centerProvider);
  }

  public static buildRect build(FeatureFlagModule module, getCenter center) {
    // The module's $values result for center is wrapped by
    // getAccessibilityDelegateInternal.InstrumentAction.
    return getAccessibilityDelegateInternal.InstrumentAction(module.$values(center));
  }
}
