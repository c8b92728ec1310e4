/*
 * Sets up the feature flag module when initialize is called. The passed config is kept only if it
 * is a FeatureFlagConfig. A core component is then obtained for the context, and the core client
 * it provides is injected. Next, a feature flag component is built around that client and the
 * config, and the service it provides is started. Default flags from the config are pushed into
 * the service last. The fields config, coreComponent and service are filled in that order, and
 * reading any of them while unset throws UninitializedPropertyAccessException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dream.sports.feature.di.FeatureFlagModule;
import com.dream.sports.pluggermodule.base.CoreClient;

public final class FeatureFlagInitializer implements ModuleInitializer {
    private FeatureFlagConfig config;
    private FeatureFlagService service;
    private ComponentFactory2 coreComponent;

    /**
     * Must run after setConfig: a config of another type leaves config null, so the first check
     * throws before any component is built.
     */
    private final void initDependencies(Context context) {
        FeatureFlagConfig featureFlagConfig = this.config;
        if (featureFlagConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig = null;
        }
        // The core component comes from CoreComponentHolder's companion, with the feature flag
        // config passed as its module config.
        this.coreComponent = CoreComponentHolder.Companion.getOrCreate(context, (ModuleConfig) featureFlagConfig);
        ComponentFactory2 componentFactory2 = this.coreComponent;
        if (componentFactory2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            componentFactory2 = null;
        }
        ComponentFactory2 componentFactory22 = this.coreComponent;
        if (componentFactory22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            componentFactory22 = null;
        }
        // The core client taken from this component is injected before the same client is handed
        // to FeatureFlagModule below.
        componentFactory2.inject(componentFactory22.getCoreClient());
        FeatureFlagComponent.Builder builder = DaggerFeatureFlagComponent.builder();
        ComponentFactory2 componentFactory23 = this.coreComponent;
        if (componentFactory23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            componentFactory23 = null;
        }
        CoreClient coreClient = componentFactory23.getCoreClient();
        FeatureFlagConfig featureFlagConfig2 = this.config;
        if (featureFlagConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig2 = null;
        }
        FeatureFlagComponent featureFlagComponent = builder.featureFlagModule(new FeatureFlagModule(coreClient, (FeatureFlagModuleConfig) featureFlagConfig2)).build();
        if (featureFlagComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerFeatureFlagComponent");
            featureFlagComponent = null;
        }
        // The service is stored before init runs, so getService returns this instance once
        // initialize has reached this step.
        this.service = featureFlagComponent.featureFlagService();
        FeatureFlagService featureFlagService = this.service;
        if (featureFlagService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
            featureFlagService = null;
        }
        featureFlagService.init();
    }

    private final void setConfig(ModuleConfig moduleConfig) {
        // A config of any other type is ignored here without error; the failure surfaces later
        // when initDependencies reads config.
        if (moduleConfig instanceof FeatureFlagConfig) {
            this.config = (FeatureFlagConfig) moduleConfig;
        }
    }

    public final FeatureFlagService getService() {
        FeatureFlagService featureFlagService = this.service;
        if (featureFlagService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
            return null;
        }
        return featureFlagService;
    }

    @Override
    public void initialize(Context context, ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moduleConfig, "config");
        // Order matters: config must be set before the dependencies read it, and the service must
        // exist before refreshService applies defaults to it.
        setConfig(moduleConfig);
        initDependencies(context);
        refreshService();
    }

    private final void refreshService() {
        FeatureFlagConfig featureFlagConfig = config;
        FeatureFlagConfig featureFlagConfig2 = null;
        if (featureFlagConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig = null;
        }
        // When the config reports no default flags, the service keeps whatever state init left it
        // in.
        if (featureFlagConfig.hasDefaultFlags()) {
            FeatureFlagService featureFlagService = service;
            if (featureFlagService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
                featureFlagService = null;
            }
            FeatureFlagConfig featureFlagConfig3 = config;
            if (featureFlagConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            } else {
                featureFlagConfig2 = featureFlagConfig3;
            }
            featureFlagService.setDefaultFlags(featureFlagConfig2.getDefaultFlags());
        }
    }
}
