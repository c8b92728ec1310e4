/*
 * Singleton function that takes the data payload out of a leaderboard-event subscription response,
 * returning null when the response carries no data.
 */
package shared

import com.apollographql.apollo.api.Response as SubscriptionResponse

import com.app.dream11.core.service.graphql.bayonet.OnLeaderBoardEventSubscription
import kotlin.jvm.internal.Lambda

object LeaderboardEventDataSelector : Lambda<OnLeaderBoardEventSubscription.Data?>(1), (SubscriptionResponse<OnLeaderBoardEventSubscription.Data>) -> OnLeaderBoardEventSubscription.Data? {
    override fun invoke(it: SubscriptionResponse<OnLeaderBoardEventSubscription.Data>): OnLeaderBoardEventSubscription.Data? {
        return it.data
    }
}
