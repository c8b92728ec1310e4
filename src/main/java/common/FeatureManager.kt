package common

import com.app.dream11.react.ReactAppImpl
import core.RemoteConfigImpl

/** The settings the React bridges read; here the payment settings of react/D11PaymentManager. */
object FeatureManager {
    @JvmStatic
    fun getInstance() = this

    fun getPaymentConfig() = PaymentConfig
}

/**
 * Payment switches from remote config (the keys of the listed o/PaymentConfigProvider:
 * shouldUsePaymentMock, isPaytmSdkFlowEnabled, getPaytmSdkAppName), and payment analytics sent in
 * house as the RN module's own events are.
 */
object PaymentConfig {
    fun isMockPaymentEnabled() = RemoteConfigImpl().getBoolean("should_use_dream_pay_mock")

    fun isWalletUpiFlowEnabled() = RemoteConfigImpl().getBoolean("is_paytm_sdk_flow_enabled")

    fun getWalletUpiAppName(): String = RemoteConfigImpl().getString("paytm_sdk_app_name")

    fun trackAnalyticsEvent(name: String, properties: Map<String, Any?>) = ReactAppImpl().trackAnalyticsEvent(name, properties)
}
