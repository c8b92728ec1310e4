package social

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper
import o.ErrorFeatureResponse

/** The other user's link to this one: the shown status and the other user's guid (sent as the request's name). */
class Connection(var status: SocialHelper.ConnectionStatus?, val name: String)

/** Told of a follow/unfollow's messages and failures. */
interface StateObserver {
    fun onMessage(message: String)
    fun onError(error: ErrorFeatureResponse)
}

/** The user a follow button stands for, and where it is shown. */
class UserData(
    val name: String?,
    val connection: Connection,
    val otherUserId: Int?,
    val userType: UserType? = null,
    val slotPosition: Int? = null,
    val source: String? = null,
    val enabled: Boolean = true,
    private val observer: StateObserver? = null
) {
    fun stateObserver(): StateObserver? = observer
}

interface ConnectionCallback {
    fun onStatus(status: MyConnectionStatus?)
    fun onMessage(message: String)
    fun onError(error: ErrorFeatureResponse)
}

/** The status the server reports after a follow or unfollow, and its message. */
class FollowResult(var status: MyConnectionStatus? = null, var message: String? = null)

/** The unfollow confirmation's answer as an analytics event. */
object FollowAnalytics {
    fun trackUnfollowConfirmation(feature: o.ChatViewModel, answer: String, source: String?, otherUserId: Long?, status: String?) {
        feature.trackEvent(
            com.app.dream11.model.NewEvents("UnfollowConfirmation").addProperty("answer", answer).addProperty("source", source)
                .addProperty("other_user_id", otherUserId).addProperty("connectionStatus", status)
        )
    }
}
