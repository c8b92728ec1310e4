package shared

import com.app.dream11.dream11.DreamApplication
import com.clevertap.android.sdk.CleverTapAPI
import java.io.Serializable

/** The user's properties as fetched (AccountRepository), with the screen and action they follow. */
class UserPropertiesEvent(val userId: Int, val previous: String?, val properties: Map<String, Serializable?>?)

/** Pushes the user's known properties to the CleverTap profile (as common.ServiceProvider's UserProperties does). */
object UserPropertiesTracker {
    fun track(event: UserPropertiesEvent) {
        val profile = event.properties.orEmpty().filterValues { it != null }.mapValues { it.value as Any }
        CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())?.pushProfile(profile)
    }
}
