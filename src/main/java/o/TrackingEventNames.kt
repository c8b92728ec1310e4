/*
 * Holds two fixed lists of tracking event names, one for conversion events and one for app launch,
 * exposed as static fields.
 */
package o

import java.util.Arrays

object TrackingEventNames {

    @JvmField
    val conversionEvents: List<String> = Arrays.asList(
        "Registered Successfully",
        "Successful Deposit",
        "TeamSavedClient",
    )

    @JvmField
    val appLaunchEvents: List<String> = Arrays.asList("App Launched")
}
