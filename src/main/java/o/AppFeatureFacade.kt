/*
 * Gives the rest of the app one object for reaching the shared AppFeature and four other
 * components from the application's dependency component. Five supplier objects each fetch one
 * component from DreamApplication, and the facade hands each to retrieveField.`$values`, reading
 * the holder's value whenever a method needs it. Most methods forward straight to AppFeature, and
 * a few add defaults such as "Cricket" or "control". Construction already reads AppFeature once
 * for attributionData, so the application component must be ready before the facade is created.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AppInit
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import o.getBoundsInScreen
import o.retrieveField
import o.setTargetVelocity

class AppFeatureFacade {

    /**
     * Every getter below reads one of these holders' value instead of a field set in the
     * constructor.
     */
    private val featureLazy = retrieveField.`$values`(FeatureSupplierOne)
    private val stateListLazy = retrieveField.`$values`(FeatureSupplierThree)
    private val featureFlagsLazy = retrieveField.`$values`(FeatureSupplierFour)
    private val settingsLazy = retrieveField.`$values`(FeatureSupplierFive)
    private val appTaskLazy = retrieveField.`$values`(FeatureSupplierTwo)

    private val appFeature: AppFeature
        get() = featureLazy.value

    private val featureFlags: FeatureFlags
        get() = featureFlagsLazy.value

    private val settings: SettingsManager
        get() = settingsLazy.value

    fun getAppTask(): AppTask = appTaskLazy.value

    fun getStateListDrawable(): StateListDrawable = stateListLazy.value

    fun invoke(): AppFeature {
        return appFeature
    }

    fun getStorage(): GravityInt {
        return appFeature.storage
    }

    fun getSession(): Session {
        return appFeature.session
    }

    fun getSiteId(): String {
        return appFeature.siteId
    }

    fun getAppInitObservable(): getBoundsInScreen<AppInit> {
        return appFeature.appInitObservable
    }

    fun isLocalisationEnabled2(): Boolean {
        return appFeature.isLocalisationEnabled()
    }

    fun isRnBottomTabsEnabled() = appFeature.isRNBottomTabsEnabled()

    fun extraCallbackWithResult() {
        getAppTask().invoke()
    }

    /**
     * Short-circuits, so isFirstRun is only asked when isOnBoarding returns false.
     */
    fun isOnBoardingOrFirstRun() = appFeature.isOnBoarding() || appFeature.isFirstRun()

    fun getGamesObservable(): getBoundsInScreen<List<GameConfig>> {
        return appFeature.gamesObservable
    }

    fun setActiveGame(activeGame: String?) {
        appFeature.setActiveGame(activeGame)
    }

    fun getGameByWlsId(wlsGameId: String?): GameConfig? {
        return appFeature.getGameByWlsId(wlsGameId)
    }

    fun getActiveGameConfig(): GameConfig? {
        return appFeature.getActiveGameConfig()
    }

    fun getAppQueryParams(): String {
        return appFeature.appQueryParams
    }

    fun setEnabled(wysShown: Boolean) {
        appFeature.setEnabled(wysShown)
    }

    fun getActiveGameName(): String {
        val activeGameConfig = appFeature.getActiveGameConfig()
        // A null active game config yields "Cricket"; otherwise the config's gameName is returned
        // as it is.
        return if (activeGameConfig != null) {
            activeGameConfig.gameName
        } else {
            "Cricket"
        }
    }

    fun onPostMessage() {
        settings.refresh()
    }

    fun getUserId() = appFeature.getUserId()

    fun getSignupData(): String {
        return appFeature.userName
    }

    fun isLogoutPending(): Int {
        return appFeature.getLogoutState()
    }

    fun mapError(throwable: Throwable?): ErrorFeatureResponse {
        return appFeature.mapError(throwable)
    }

    /**
     * Reads the flag from storage, a separate source from the FeatureFlags check in
     * isSettingEnabledFlag.
     */
    fun isSettingEnabled(): Boolean {
        return getStorage().isSettingEnabled()
    }

    fun getInitSettings() {
        appFeature.onXdkEvent().values(setTargetVelocity.InstrumentAction()).valueOf()
    }

    fun getAttributionData(): String {
        // Returns the string captured when the facade was constructed, not a fresh read from
        // AppFeature.
        return attributionData
    }

    companion object {
        /**
         * Static, so it needs no facade instance; it reads the flag straight from the
         * application's device database storage, bypassing AppFeature.
         */
        @JvmStatic
        fun isMobileNumberPhoneVerified(): Boolean =
            DreamApplication.getInstance().device.database.storage.getBoolean(
                "is_mobile_number_phone_verified",
            )
    }

    /**
     * Property initialisers run in declaration order, so this must stay below featureLazy; if it
     * were moved above, the holder would not yet be set when this is read.
     */
    private val attributionData: String = appFeature.attributionData

    fun trackEvent(
        event: NewEvents?,
        vararg eventType: EventTracker,
    ) {
        // The spread operator passes the vararg on as separate arguments, so zero or more trackers
        // reach AppFeature as given.
        appFeature.trackEvent(event, *eventType)
    }

    fun trackEvent(trackable: StepCurve) {
        appFeature.trackEvent(trackable)
    }

    fun setAppsFlyerSomething(data: String?) {
        appFeature.setAppsFlyerData(data)
    }

    fun setUserName(arg: String?) {
        appFeature.setUserName(arg)
    }

    fun getAppsFlyerDataStream(): getBoundsInScreen<Map<String, String>> {
        return appFeature.appsFlyerDataStream
    }

    fun getGames(): List<GameConfig> {
        return appFeature.games
    }

    fun getVariant(): String {
        // An empty variant becomes "control"; for example "" gives "control", while "B" comes back
        // as "B".
        return appFeature.variant.ifEmpty {
            "control"
        }
    }

    fun extraCallback() {
        appFeature.getInterfaceDescriptor()
    }

    fun isSettingEnabledFlag() = featureFlags.isEnabled()

    fun isHaptikInitEnabled() = appFeature.isHaptikInitEnable()

    fun isCodepushOrSettings() = appFeature.isCodepushOrSettings()

}
