package com.instabug.bganr

import com.instabug.anr.configuration.b as AnrConfigurationsProvider
import com.instabug.commons.preferences.PreferenceEntryFactory
import com.instabug.crash.configurations.b as CrashesConfigurationsProvider
import com.instabug.library.Instabug

/**
 * Implementation of [BgAnrFeatureGate].
 *
 * It gates Background ANR feature by:
 * - checking [BgAnrAvailability].
 * - checking ANR and Crashes feature status.
 */
internal class BgAnrFeatureGateImpl(
    private val crashesConfigProvider: CrashesConfigurationsProvider,
    private val anrConfigProvider: AnrConfigurationsProvider
) : BgAnrFeatureGate {

    /**
     * The key and the default value both come from BgAnrAvailability.
     */
    private val availabilityPreference =
        PreferenceEntryFactory.fromPair(BgAnrAvailability.getAvailability())

    // Own JVM accessor names keep this delegate apart from the explicit getter and setter below
    @get:JvmName("readAvailability")
    @set:JvmName("writeAvailability")
    private var isAvailable by availabilityPreference

    override fun isAvailable(): Boolean {
        return isAvailable as Boolean
    }

    override fun setAvailable(available: Boolean) {
        isAvailable = available
    }

    /**
     * Requires the SDK, Crashes, the ANR feature and the stored availability to all be true.
     */
    override fun isEnabled(): Boolean = Instabug.isEnabled() && crashesConfigProvider.c() &&
        anrConfigProvider.e() && isAvailable as Boolean

    /**
     * Reflects only the ANR configuration, with none of the other checks in isEnabled().
     */
    override fun isAnrEnabled(): Boolean = anrConfigProvider.a()
}
