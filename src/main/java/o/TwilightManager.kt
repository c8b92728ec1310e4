/*
 * Gathers the login, deep-linking, language and flow-state interactors from the app component
 * behind one nested holder, each fetched lazily on first use. Reads for a URL, a promotion banner
 * or the current state go to the deep-linking feature; writes go to the flow-state interactor.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState

class TwilightManager {

    class TwilightState {
        private val loginFeature by lazy { DreamApplication.getAppComponent().featureComponent().loginFeature() }
        private val deepLinkingFeature by lazy { DreamApplication.getAppComponent().featureComponent().deepLinkingFeature() }
        private val appLanguageFlowInteractor by lazy { DreamApplication.getAppComponent().featureComponent().appLanguageFlowInteractor() }
        private val setFlowStateInteractor by lazy {
            DreamApplication.getAppComponent().featureComponent().flowStateInteractor()
        }

        /**
         * Chains the deep-linking and language subscriptions onto the login one through values, in
         * that order, so this call resolves all three lazy features.
         */
        fun loginFlowState() = loginFeature.subcribeFlowStateChange()
            .values(deepLinkingFeature.subcribeFlowStateChange())
            .values(appLanguageFlowInteractor.subcribeFlowStateChange())

        fun getFlowStateForUrl(url: String) = deepLinkingFeature.getFlowStateForUrl(url)

        fun getFlowStateForPromotionBanner(promotionFeedBanner: MyPromotionsQuery.PromotionFeedBanner) = deepLinkingFeature.getFlowStateForPromotion(promotionFeedBanner)

        fun getFlowState() = deepLinkingFeature.getFlowState(false)

        fun invokeFeature() {
            deepLinkingFeature.invoke()
        }

        fun setFlowState(flowState: FlowState) {
            setFlowStateInteractor.setFlowState(flowState)
        }
    }
}
