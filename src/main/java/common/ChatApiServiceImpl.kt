package common

import com.apollographql.apollo.api.Response
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import io.reactivex.Observable
import o.ApiService

/**
 * The chat operations under the names the chat feature calls them by; each is the app's GraphQL API's
 * own (o.ApiService, run by o.GraphQLApiService).
 */
class ChatApiServiceImpl(private val api: () -> ApiService) : ChatApiService {

    override fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> = api().chatAuthParams()

    override fun getDynamicContestCardData(wlsSlug: String, tourId: Int, matchId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data> =
        api().dynamicContestChatCard(wlsSlug, tourId, matchId, contestId)

    override fun getDynamicTeamShareCardData(teamShareCard: TeamShareCardModel): Observable<DynamicTeamShareChatCardQuery.Data> =
        api().dynamicTeamShareChatCard(teamShareCard.match.site, teamShareCard.match.id, teamShareCard.id.orEmpty())

    override fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> = api().getUnreadCountOfAGroup(groupId)

    override fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data> = api().isUserBannedFromChat(userId)

    override fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> = api().reportAbuseReasons(entityType)

    override fun reportMessage(
        originalUserId: Int,
        reportedUserId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String,
    ): Observable<Response<ReportMessageMutation.Data>> =
        api().reportMessage(originalUserId, reportedUserId, reason, userComments, channelUrl, messageId)

    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> = api().getMappedChatOfContest(contestId)
}
