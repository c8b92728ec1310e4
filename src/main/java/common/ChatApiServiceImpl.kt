package common

import com.apollographql.apollo.api.Input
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
import graphql.ApolloRepository
import io.reactivex.Observable

/** The chat operations, run on the app's GraphQL client. */
class ChatApiServiceImpl(private val client: ApolloRepository) : ChatApiService {

    override fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> =
        client.query(ChatAuthParamsQuery())

    override fun getDynamicContestCardData(wlsSlug: String, tourId: Int, matchId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data> =
        client.query(DynamicContestChatCardQuery(site = wlsSlug, matchId = matchId, tourId = tourId, contestId = contestId)).map { it.data!! }

    override fun getDynamicTeamShareCardData(teamShareCard: TeamShareCardModel): Observable<DynamicTeamShareChatCardQuery.Data> =
        client.query(
            DynamicTeamShareChatCardQuery(
                site = teamShareCard.match.site,
                matchId = teamShareCard.match.id,
                snapshotId = Input.fromNullable(teamShareCard.id),
            )
        ).map { it.data!! }

    override fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> =
        client.query(FetchUnreadCountOfAGroupQuery(groupId)).map { it.data!! }

    override fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data> =
        client.query(IsUserBannedFromChatQuery(userId)).map { it.data!! }

    override fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> =
        client.query(GetReportAbuseReasonsQuery(entityType))

    override fun reportMessage(
        originalUserId: Int,
        reportedUserId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String,
    ): Observable<Response<ReportMessageMutation.Data>> =
        client.mutate(
            ReportMessageMutation(
                publisherId = originalUserId,
                reasonId = reportedUserId,
                reason = Input.fromNullable(reason),
                userComments = Input.fromNullable(userComments),
                channelUrl = channelUrl,
                messageId = messageId,
            )
        )

    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> =
        client.query(GetMappedChatOfContestQuery(contestId)).map { it.data!! }
}
