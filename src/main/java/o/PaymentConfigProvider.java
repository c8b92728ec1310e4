/*
 * Reads payment-related flags and one string from remote config through the AppService taken from
 * the service provider at construction. Each getter calls fetchRemoteConfigBoolean or
 * fetchRemoteConfigString with a fixed key on every invocation, so results follow whatever the
 * remote config returns at call time.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.IAppDataProvider;
import common.IServiceProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PaymentConfigProvider extends UserDataManager {
    /**
     * Taken once from the service provider in the constructor and used by every getter below.
     */
    private final AppService appService;

    @Inject
    public PaymentConfigProvider(IAppDataProvider dataProvider, IServiceProvider serviceProvider, Provider<Publisher> messagePool) {
        super(dataProvider, serviceProvider);
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(messagePool, "messagePool");
        AppService service = serviceProvider.getAppService();
        // A null app service from the provider makes construction throw here, naming
        // serviceProvider.appService, so the field is never null.
        Intrinsics.checkNotNullExpressionValue(service, "serviceProvider.appService");
        this.appService = service;
    }

    public final boolean isPaymentEnabled() {
        return this.appService.fetchRemoteConfigBoolean("is_alralin_enabled");
    }

    public final String getPaytmSdkAppName() {
        String s = this.appService.fetchRemoteConfigString("paytm_sdk_app_name");
        // A null remote string is rejected here rather than returned, so callers always get a
        // non-null name.
        Intrinsics.checkNotNullExpressionValue(s, "appService.fetchRemoteCo\u2026tants.PAYTM_SDK_APP_NAME)");
        return s;
    }

    public final boolean isPaytmSdkFlowEnabled() {
        return this.appService.fetchRemoteConfigBoolean("is_paytm_sdk_flow_enabled");
    }

    public final boolean shouldUsePaymentMock() {
        return this.appService.fetchRemoteConfigBoolean("should_use_dream_pay_mock");
    }
}
