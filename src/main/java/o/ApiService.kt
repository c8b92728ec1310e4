package o

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.SendOtpRequest
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/**
 * The app's GraphQL API as its features call it (written from its implementation GraphQLApiService): one
 * method per operation, answering with the operation's data or its whole Response.
 */
interface ApiService {
    fun me(): Observable<MeQuery.Data?>

    fun fetchMatchInfo(site: String, tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data>

    fun matchData(siteId: String, gameId: Int, tourId: Int, shouldCallPromo: Boolean): Observable<Response<MatchDataQuery.Data>>

    fun contestShare(siteId: String, tournamentId: Int, gameId: Int, contestId: String): Observable<Response<ContestShareQuery.Data>>

    fun dynamicContestChatCard(siteId: String, tournamentId: Int, gameId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data>

    fun dynamicTeamShareChatCard(site: String, userTeamId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data>

    fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data>

    fun isUserBannedFromChat(groupId: Int): Observable<IsUserBannedFromChatQuery.Data>

    fun chatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>>

    fun myPromotions(site: String, arguments: PromotionArguments, params: BannerUtmParams?): Observable<Response<MyPromotionsQuery.Data>>

    fun follow(guuid: String): Observable<Response<FollowMutation.Data>>

    fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>>

    fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>>

    fun phonebookSync(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>>

    fun phonebookSyncV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>>

    fun reportAbuseReasons(entitytType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>>

    fun recommendedProfile(offset: Int, screenEnum: ScreenEnum): Observable<GetRecommendedProfileQuery.Data>

    fun sendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data>

    fun validateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data>

    fun logoutFromAllDevices(req: LogoutRequest): Observable<LogoutFromAllDevicesMutation.Data>

    fun reportMessage(groupId: Int, userId: Int, reason: String, userComments: String, channelUrl: String, messageId: String): Observable<Response<ReportMessageMutation.Data>>

    fun inviteToContest(channelUrl: List<String>, inviteCode: String, userIdList: List<Int>, site: String): Observable<InviteToContestMutation.Data>

    fun miniProfile(teamId: Int, isInvokedFromProfileScreen: Boolean): Observable<MiniProfileQuery.Data>

    fun search(searchTagType: SearchTag): Observable<GetSearchQuery.Data>

    fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data>

    fun unblock(userId: Int): Observable<UnblockMutation.Data>

    fun block(userId: Int): Observable<BlockMutation.Data>

    fun userStatus(channelUrl: String, userId: Int): Observable<GetUserStatusQuery.Data>

    fun updateUserStatus(channelUrl: String, statusType: StatusType, statusDuration: Int): Observable<UpdateUserStatusMutation.Data>

    fun opponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data>

    fun messageRequestCount(): Observable<MessageRequestCountQuery.Data>

    fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data>

    fun acceptMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean>

    fun declineMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean>

    fun getUserProperties(): Observable<UserPropertiesQuery.Data>

    fun glRanks(channelUrl: String): Observable<GlRanksQuery.Data>

    fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data>

    fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>

    fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data>

    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data>

    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data>

    fun userLang(): Observable<FetchUserLangQuery.Data>

    fun channelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data>

    fun dmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data>

    fun reactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data>

    fun upcomingMatches(slug: String, matchCount: Int, offset: Int, h2hTours: List<Int>?, filterBy: List<FilterValues>?, tvChannel: String?, matchSection: MatchSection, fwt: Int, fetchLimitedTeams: Boolean?, isAddToCalendarSupported: Boolean?, graphVersion: Int?, squadMasterIds: List<Int>?, fetchMatchInfo: Boolean?): Observable<Response<ShmeUpcomingMatchesQuery.Data>>

    fun myMatchesCarousel(slug: String, startTime: CompareDate, fetchSkipAvailableContests: Boolean?): Observable<Response<MyMatchesCarouselQuery.Data>>

    fun offers(slug: String, size: Size?, types: List<FeedBannerType>?, metadata: BannerUtmParams?, fetchSkipAvailableContests: Boolean?): Observable<Response<OffersQuery.Data>>

    fun promotionalMatches(slug: String, breakdowns: List<Int>?): Observable<Response<PromotionalMatchesQuery.Data>>

    fun profileLite(): Observable<ProfileLiteQuery.Data>
}
