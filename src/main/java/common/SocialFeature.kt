package common

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import o.ApiService
import o.FollowFollowerAction
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import o.TrackableEvent

/**
 * The social actions of the app (block, follow...) on the app's GraphQL API, their errors as the
 * screens show them, and their analytics.
 */
class SocialFeature(private val api: ApiService) {

    /** Blocks the user; userGuid is the user's guid, which the block request does not need. */
    fun blockUser(userId: Int, userGuid: String): Observable<BlockMutation.Data> = api.block(userId)

    /** Unblocks the user; the answer carries userGuid and the server's message. */
    fun unblockUser(userId: Int, userGuid: String): Observable<FollowFollowerAction> =
        api.unblock(userId).map { FollowFollowerAction(userGuid, it.unblock?.message) }

    /** Unblocks and follows the user of userGuid. */
    fun unblockAndFollowUser(userGuid: String): Observable<FollowFollowerAction> =
        api.unblockAndFollow(userGuid).map { FollowFollowerAction(userGuid, it.unblockAndFollow.responseMessage) }

    /** The error's message as the screens show it (an app error's text, else a generic one). */
    fun mapError(throwable: Throwable): SocialError {
        val text = (throwable as? ErrorModel)?.error?.msgText ?: throwable.message
        return SocialError(if (text.isNullOrEmpty()) "Something went wrong, please try again" else text)
    }

    /** Whether leaving a group may offer to be invited again (remote flag enable_group_reinvite). */
    fun isGroupReinviteEnabled(): Boolean =
        DreamApplication.getInstance().getSettings().getBoolean("enable_group_reinvite", false)

    /** Sends a plain event through the app's analytics client. */
    fun trackEvent(event: NewEvents, tracker: EventTracker = EventTracker.IN_HOUSE) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, tracker)
    }

    fun trackNewEvent(event: NewEvents) = trackEvent(event)

    fun trackEvent(event: TrackableEvent) {
        AppLog.log("Analytics " + event.getAttributes())
    }
}

/** A failed social action, with the message to show. */
class SocialError(val message: String)
