package common

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import o.ApiService
import o.TrackableEvent

/**
 * The social actions of the app (block, follow...) on the app's GraphQL API, their errors as the
 * screens show them, and their analytics.
 */
class SocialFeature(private val api: ApiService) {

    /** Blocks the user; userGuid is the user's guid, which the block request does not need. */
    fun blockUser(userId: Int, userGuid: String): Observable<BlockMutation.Data> = api.block(userId)

    /** The error's message as the screens show it (an app error's text, else a generic one). */
    fun mapError(throwable: Throwable): SocialError {
        val text = (throwable as? ErrorModel)?.error?.msgText ?: throwable.message
        return SocialError(if (text.isNullOrEmpty()) "Something went wrong, please try again" else text)
    }

    /** Whether leaving a group may offer to be invited again (remote flag enable_group_reinvite). */
    fun isGroupReinviteEnabled(): Boolean =
        DreamApplication.getInstance().getSettings().getBoolean("enable_group_reinvite", false)

    fun trackEvent(event: TrackableEvent) {
        AppLog.log("Analytics " + event.getAttributes())
    }
}

/** A failed social action, with the message to show. */
class SocialError(val message: String)
