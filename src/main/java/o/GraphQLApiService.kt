/*
 * Implements ApiService by turning each call into one Apollo GraphQL query or mutation and
 * returning it as an RxJava Observable. Each method builds the operation object from its arguments
 * and wraps nullable or optional values with the two private Input helpers. It then gets an
 * executor from apolloWrapper() and hands the operation to query, mutate or queryAsync. Some
 * methods return the whole Response, so callers still see GraphQL errors; the rest map it down to
 * the data block or to one field of it. The class holds no mutable state beyond its two
 * constructor dependencies, so its methods can be called in any order.
 */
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
import org.json.JSONArray
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import o.ApolloExecutor as ApolloWrapper
import io.reactivex.Observable
import o.ApolloClientProvider as GraphQlClient

/**
 * Both dependencies are injected. graphqlClient supplies the executor for every request, and
 * device is used only to encode the phone book sent by phonebookSyncV2.
 */
class GraphQLApiService(
    private val graphqlClient: GraphQlClient,
    private val device: DeviceEncoder
) :
    ApiService {

    /**
     * This runs on every request, so each method asks the provider for an executor at call time
     * instead of holding one in a field. The lambda returns its argument unchanged.
     */
    private fun apolloWrapper(): ApolloWrapper =
        graphqlClient.createGraphQLClient { it }

    /**
     * Like the other methods that map to it.data, this drops the Response's error list. A response
     * with no data block makes the mapper return null, which RxJava 2's map does not emit as an
     * item and delivers as an error instead.
     */
    override fun me(): Observable<MeQuery.Data?> {
        return apolloWrapper().query(MeQuery()).map { it.data }
    }


    override fun fetchMatchInfo(
        site: String,
        tourId: Int
    ): Observable<FetchMatchInfoFromTourIdQuery.Data> {
        // The site string and tour id go to the query positionally, so their order must match the
        // query's constructor.
        return apolloWrapper().query(FetchMatchInfoFromTourIdQuery(site, tourId))
            .map { it.data }
    }


    /**
     * Returns the raw Response so the caller can inspect GraphQL errors next to partial data.
     */
    override fun matchData(
        siteId: String,
        gameId: Int,
        tourId: Int,
        shouldCallPromo: Boolean
    ): Observable<Response<MatchDataQuery.Data>> {
        // gameId is passed as matchId and shouldCallPromo as fetchNotificationData. showJoinCount
        // is always sent as false, whatever the caller needs.
        return apolloWrapper().query(
            MatchDataQuery(
                site = siteId,
                matchId = gameId,
                tourId = tourId,
                showJoinCount = false,
                fetchNotificationData = shouldCallPromo.toInput()
            )
        )
    }

    /**
     * Same arguments as dynamicContestChatCard, but this one keeps the full Response instead of
     * mapping to data.
     */
    override fun contestShare(
        siteId: String,
        tournamentId: Int,
        gameId: Int,
        contestId: String
    ): Observable<Response<ContestShareQuery.Data>> {
        return apolloWrapper().query(
            ContestShareQuery(
                site = siteId,
                tourId = tournamentId,
                matchId = gameId,
                contestId = contestId
            )
        )
    }

    /**
     * The arguments are renamed on the way in: tournamentId becomes tourId and gameId becomes
     * matchId.
     */
    override fun dynamicContestChatCard(
        siteId: String,
        tournamentId: Int,
        gameId: Int,
        contestId: String
    ): Observable<DynamicContestChatCardQuery.Data> {
        return apolloWrapper().query(
            DynamicContestChatCardQuery(
                site = siteId,
                tourId = tournamentId,
                matchId = gameId,
                contestId = contestId
            )
        ).map { it.data }
    }

    override fun dynamicTeamShareChatCard(
        site: String, userTeamId: Int, snapshotId: String
    ): Observable<DynamicTeamShareChatCardQuery.Data> {
        // userTeamId is sent as the query's matchId. snapshotId is a non-null String, so
        // toOptionalInput always produces a defined input here and the field is never omitted.
        return apolloWrapper().query(
            DynamicTeamShareChatCardQuery(
                site = site,
                matchId = userTeamId,
                snapshotId = snapshotId.toOptionalInput()
            )
        ).map { it.data }
    }

    /**
     * groupId is a String here, while isUserBannedFromChat takes an Int group id.
     */
    override fun canCreateRecurringContests(
        groupId: String
    ): Observable<CanCreateRecurringContestsQuery.Data> {
        return apolloWrapper().query(CanCreateRecurringContestsQuery(groupId))
            .map { it.data }
    }

    override fun isUserBannedFromChat(groupId: Int): Observable<IsUserBannedFromChatQuery.Data> {
        return apolloWrapper().query(IsUserBannedFromChatQuery(groupId)).map { it.data }
    }


    /**
     * No variables are needed. The full Response is returned, so auth failures reported as GraphQL
     * errors reach the caller.
     */
    override fun chatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> {
        return apolloWrapper().query(ChatAuthParamsQuery())
    }


    /**
     * Builds one of two query variants depending on whether UTM params were given, then sends
     * whichever was chosen.
     */
    override fun myPromotions(
        site: String,
        arguments: PromotionArguments,
        params: BannerUtmParams?
    )
            : Observable<Response<MyPromotionsQuery.Data>> {
        // When params is non-null, the let block passes it as a sixth argument. let returns the
        // constructed query, which is never null, so the elvis branch runs only when params itself
        // is null.
        val myPromotions: MyPromotionsQuery = params?.let {

            // The five values from arguments are wrapped with toInput, so a null among them is
            // sent as an explicit null rather than left out of the request.
            MyPromotionsQuery(
                site, arguments.firstValue().toInput(), arguments.secondValue().toInput(),
                arguments.thirdValue().toInput(), arguments.fourthValue().toInput(),
                arguments.fifthValue().toInput(),
                it.toInput()
            )
        } ?: MyPromotionsQuery(
            site, arguments.firstValue().toInput(), arguments.secondValue().toInput(),
            arguments.thirdValue().toInput(), arguments.fourthValue().toInput(),
            arguments.fifthValue().toInput()
        )

        // For example, with params == null the five-argument constructor is used, so the query's
        // own default applies to its last parameter.
        return apolloWrapper().query(myPromotions)
    }

    /**
     * follow and unfollow both return the full Response, so a mutation error arrives as response
     * errors rather than as a failed stream.
     */
    override fun follow(guuid: String): Observable<Response<FollowMutation.Data>> {
        return apolloWrapper().mutate(FollowMutation(guuid))
    }

    override fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>> {
        return apolloWrapper().mutate(UnFollowMutation(guuid))
    }

    /**
     * The guid is passed straight to the mutation with no validation here.
     */
    override fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>> {
        return apolloWrapper().mutate(ExitChannelMutation(guid))
    }

    override fun phonebookSync(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>> {
        // The list is wrapped with toInput, so even an empty list is sent as a defined value.
        return apolloWrapper().mutate(PhonebookSyncMutation(phoneNumbers.toInput()))
    }

    /**
     * Unlike phonebookSync, this sends the whole list as a single encoded string instead of a
     * GraphQL list.
     */
    override fun phonebookSyncV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        // Serialises the numbers to a JSON array string first; a list of "a" and "b" becomes
        // ["a","b"] and an empty list becomes [], which is then passed to the encoder.
        val encodedJson = device.encode(JSONArray(phoneNumbers).toString())
        // encode can return null. In that case the mutation is sent with an empty phoneBook
        // instead of failing.
        var stringToSend = encodedJson ?: ""
        // Removes every line feed the encoder output may contain, so the value sent is a single
        // line; carriage returns are left as they are.
        stringToSend = stringToSend.replace("\n", "")
        return apolloWrapper().mutate(PhoneBookSyncV2Mutation(phoneBook = stringToSend))
    }

    /**
     * The entity type enum is forwarded unchanged and the full Response is kept.
     */
    override fun reportAbuseReasons(entitytType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return apolloWrapper().query(GetReportAbuseReasonsQuery(entitytType))
    }

    override fun recommendedProfile(
        offset: Int,
        screenEnum: ScreenEnum
    ): Observable<GetRecommendedProfileQuery.Data> {
        // offset and screenEnum are wrapped with toInput, so both are always sent as defined
        // values.
        return apolloWrapper().query(
            GetRecommendedProfileQuery(offset.toInput(), screenEnum.toInput())
        ).map { it.data }
    }

    override fun sendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data> {
        // Only the mobile number is passed bare. wlsSlug and appInfoBuilder go through toInput, so
        // a null in either is sent as an explicit null.
        return apolloWrapper().mutate(
            VerifyMobileSendOTPMutation(
                mobileNumber = req.mobileNum,
                site = req.wlsSlug.toInput(),
                appInfo = req.appInfoBuilder.toInput()
            )
        ).map { it.data }
    }

    /**
     * The OTP and mobile number come from the request object unchanged. No site value is sent,
     * unlike sendOtp.
     */
    override fun validateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data> {
        return apolloWrapper().mutate(
            VerifyMobileValidateOTPMutation(
                mobileNumber = req.mobileNum,
                otp = req.otp,
                appInfo = req.appInfoBuilder.toInput()
            )
        ).map { it.data }
    }

    /**
     * appInfoBuilder is the only value sent; the mutation has no user or token argument in this
     * call.
     */
    override fun logoutFromAllDevices(
        req: LogoutRequest
    ): Observable<LogoutFromAllDevicesMutation.Data> {
        return apolloWrapper().mutate(
            LogoutFromAllDevicesMutation(
                appInfo = req.appInfoBuilder.toInput()
            )
        ).map { it.data }
    }

    /**
     * Input.fromNullable always marks the value as defined: a null here is sent to the server as
     * an explicit null field.
     */
    private fun <V : Any> V?.toInput() = Input.fromNullable(this)
    /**
     * Input.optional marks a null value as absent, so the field is left out of the request. A
     * non-null value is sent as defined, just as with toInput.
     */
    private fun <V : Any> V?.toOptionalInput() = Input.optional(this)


    /**
     * groupId, userId, channelUrl and messageId are passed bare. Only reason and userComments are
     * wrapped, so they may be sent as explicit nulls.
     */
    override fun reportMessage(
        groupId: Int, userId: Int, reason: String,
        userComments: String, channelUrl: String, messageId: String
    )
            : Observable<Response<ReportMessageMutation.Data>> {
        // The arguments are positional, so reordering this method's parameters or the mutation's
        // constructor would silently swap fields of the same type.
        return apolloWrapper().mutate(
            ReportMessageMutation(groupId, userId, reason.toInput(),
                userComments.toInput(), channelUrl, messageId)
        )
    }

    /**
     * channelUrl is a list despite its name and is sent as groupUrlList. userIdList is sent as
     * userList; both are wrapped as defined inputs.
     */
    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String
    )
            : Observable<InviteToContestMutation.Data> {
        return apolloWrapper().mutate(
            InviteToContestMutation(
                inviteCode = inviteCode, groupUrlList = channelUrl.toInput(),
                userList = userIdList.toInput(), site = site
            )
        ).map { it.data }
    }

    /**
     * Both values are positional. teamId fills the first constructor parameter and the Boolean
     * flag fills the second.
     */
    override fun miniProfile(
        teamId: Int,
        isInvokedFromProfileScreen: Boolean
    )
            : Observable<MiniProfileQuery.Data> {
        return apolloWrapper().query(
            MiniProfileQuery(
                teamId, isInvokedFromProfileScreen
            )
        ).map { it.data }
    }

    /**
     * The search tag enum is the only input.
     */
    override fun search(searchTagType: SearchTag): Observable<GetSearchQuery.Data> {
        return apolloWrapper().query(GetSearchQuery(searchTagType)).map { it.data }
    }

    /**
     * Addresses the user by guid, while unblock and block below address the user by numeric id.
     */
    override fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data> {
        return apolloWrapper().mutate(UnblockAndFollowMutation(userGuid = guid))
            .map { it.data }
    }

    /**
     * userId is sent as secondUserId. block uses the same field, so the two calls differ only in
     * the mutation chosen.
     */
    override fun unblock(userId: Int): Observable<UnblockMutation.Data> {
        return apolloWrapper().mutate(UnblockMutation(secondUserId = userId)).map { it.data }
    }

    override fun block(userId: Int): Observable<BlockMutation.Data> {
        return apolloWrapper().mutate(BlockMutation(secondUserId = userId)).map { it.data }
    }

    /**
     * Channel and user id together identify the status being read.
     */
    override fun userStatus(
        channelUrl: String,
        userId: Int
    ): Observable<GetUserStatusQuery.Data> {
        return apolloWrapper().query(
            GetUserStatusQuery(
                channelUrl = channelUrl,
                userId = userId
            )
        ).map { it.data }
    }

    override fun updateUserStatus(
        channelUrl: String,
        statusType: StatusType,
        statusDuration: Int
    ): Observable<UpdateUserStatusMutation.Data> {
        // statusDuration is sent in the mutation's secondUserId field, wrapped as a defined input.
        return apolloWrapper().mutate(
            UpdateUserStatusMutation(
                channelUrl = channelUrl,
                statusType = statusType,
                secondUserId = statusDuration.toInput()
            )
        ).map { it.data }
    }

    /**
     * Takes a numeric user id, unlike the guid-based request methods below.
     */
    override fun opponentInformation(
        userId: Int
    ): Observable<GetOpponentInformationForChatWindowQuery.Data> {
        return apolloWrapper().query(
            GetOpponentInformationForChatWindowQuery(
                userId = userId
            )
        ).map { it.data }
    }

    /**
     * The query has no variables.
     */
    override fun messageRequestCount(): Observable<MessageRequestCountQuery.Data> {
        return apolloWrapper().query(MessageRequestCountQuery()).map { it.data }
    }

    /**
     * The parameter useGuid is sent as guid.
     */
    override fun declineAndBlockRequest(
        useGuid: String,
        channelUrl: String
    ): Observable<DeclineAndBlockRequestMutation.Data> {
        return apolloWrapper().mutate(
            DeclineAndBlockRequestMutation(
                channelUrl = channelUrl,
                guid = useGuid
            )
        ).map {
            // Only the data block is kept, so GraphQL errors in the response are dropped.
            it.data
        }
    }

    /**
     * Maps the response to the single acceptMessageRequestV2 field instead of the whole data
     * block.
     */
    override fun acceptMessageRequest(
        userGuid: String,
        channelUrl: String
    ): Observable<Boolean> {
        return apolloWrapper().mutate(
            AcceptMessageRequestMutation(
                channelUrl = channelUrl,
                guid = userGuid
            )
        ).map {
            // If data is absent, the safe call yields null. RxJava 2's map rejects a null result
            // and ends the stream with an error rather than emitting it.
            it.data?.acceptMessageRequestV2
        }
    }

    /**
     * Same shape as acceptMessageRequest, reading declineMessageRequestV2 instead.
     */
    override fun declineMessageRequest(
        userGuid: String,
        channelUrl: String
    ): Observable<Boolean> {
        return apolloWrapper().mutate(
            DeclineMessageRequestMutation(
                channelUrl = channelUrl,
                guid = userGuid
            )
        ).map {
            // Follows the same null rule as acceptMessageRequest: a missing data block becomes a
            // stream error.
            it.data?.declineMessageRequestV2
        }
    }

    /**
     * The query has no variables.
     */
    override fun getUserProperties(): Observable<UserPropertiesQuery.Data> {
        return apolloWrapper().query(UserPropertiesQuery()).map { it.data }
    }

    /**
     * The query is keyed by channel URL alone.
     */
    override fun glRanks(channelUrl: String): Observable<GlRanksQuery.Data> {
        return apolloWrapper().query( GlRanksQuery(channelUrl))
            .map { it.data }
    }

    /**
     * The parameter guuid is passed positionally as the query's only argument.
     */
    override fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data> {
        return apolloWrapper().query(ChannelAndConnectionInfoQuery(guuid))
            .map { it.data }
    }

    /**
     * contestId is a String here, matching contestShare.
     */
    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        return apolloWrapper().query(GetMappedChatOfContestQuery(contestId))
            .map { it.data }
    }

    /**
     * groupId is passed as a String.
     */
    override fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> {
        return apolloWrapper().query(FetchUnreadCountOfAGroupQuery(groupId))
            .map { it.data }
    }

    /**
     * Wraps the single userId in a one-element list, because the mutation takes a list of users.
     */
    override fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> {
        return apolloWrapper().mutate(MakeGroupAdminMutation(channelUrl = channelUrl, users = listOf(userId)))
            .map { it.data }
    }

    /**
     * Mirrors makeGroupAdmin, sending the one user as a single-element users list.
     */
    override fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> {
        return apolloWrapper().mutate(RemoveAdminFromGroupMutation(channelUrl = channelUrl, users = listOf(userId)))
            .map { it.data }
    }

    /**
     * The query has no variables.
     */
    override fun userLang(): Observable<FetchUserLangQuery.Data> {
        return apolloWrapper().query(FetchUserLangQuery()).map { it.data }
    }

    /**
     * The card is fetched by channel URL alone.
     */
    override fun channelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> {
        return apolloWrapper().query(ChannelCardDataQuery(channelUrl))
            .map { it.data }
    }

    /**
     * The card is fetched by numeric user id.
     */
    override fun dmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data> {
        return apolloWrapper().query(DMChatCardDataQuery(userId)).map { it.data }
    }

    /**
     * The list is passed unwrapped, so the query takes it as a required argument.
     */
    override fun reactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {
        return apolloWrapper().query(ReactionUserDetailsQuery(userIds)).map { it.data }
    }

    /**
     * Uses queryAsync rather than query. Several parameters are sent under different field names,
     * so the mapping at the call below decides what the server receives.
     */
    override fun upcomingMatches(slug: String, matchCount: Int, offset: Int, h2hTours: List<Int>?,
                                 filterBy: List<FilterValues>?, tvChannel: String?,
                                 matchSection: MatchSection, fwt: Int, fetchLimitedTeams: Boolean?,
                                 isAddToCalendarSupported: Boolean?, graphVersion: Int?,
                                 squadMasterIds: List<Int>?, fetchMatchInfo: Boolean?):
            Observable<Response<ShmeUpcomingMatchesQuery.Data>> {
        // The mapping is: tvChannel goes to personalizedVariant, fwt to page, fetchLimitedTeams to
        // showCustomMatches, isAddToCalendarSupported to shouldShowMarqueePlayers, graphVersion to
        // pageSize, squadMasterIds to excludedTourIdsForSuggestedTourMatches and fetchMatchInfo to
        // shouldShowSuggestedTours. Each nullable one uses toOptionalInput, so passing null leaves
        // that field out entirely.
        return apolloWrapper().queryAsync(ShmeUpcomingMatchesQuery(slug, matchCount, offset, h2hTours.toOptionalInput(),
            filterBy.toOptionalInput(), personalizedVariant = tvChannel.toOptionalInput(), matchSection = matchSection, page = fwt,
            showCustomMatches = fetchLimitedTeams.toOptionalInput(),
            shouldShowMarqueePlayers = isAddToCalendarSupported.toOptionalInput(),
            pageSize = graphVersion.toOptionalInput(),
            excludedTourIdsForSuggestedTourMatches = squadMasterIds.toOptionalInput(), shouldShowSuggestedTours = fetchMatchInfo.toOptionalInput()))
    }

    /**
     * startTime is non-null, so its optional input is always defined. A null
     * fetchSkipAvailableContests is omitted from the request.
     */
    override fun myMatchesCarousel(
        slug: String,
        startTime: CompareDate,
        fetchSkipAvailableContests: Boolean?
    ): Observable<Response<MyMatchesCarouselQuery.Data>> =
        apolloWrapper().queryAsync(
            MyMatchesCarouselQuery(
                slug,
                startTime.toOptionalInput(),
                fetchSkipAvailableContests.toOptionalInput()
            )
        )

    /**
     * Sends fetchSkipAvailableContests as shouldCallPromotionalBanner. A null size, types,
     * metadata or flag is left out of the request rather than sent as null.
     */
    override fun offers(slug: String, size: Size?, types: List<FeedBannerType>?,
                        metadata: BannerUtmParams?, fetchSkipAvailableContests: Boolean?):
            Observable<Response<OffersQuery.Data>> {
        return apolloWrapper().queryAsync(
            OffersQuery(
                slug = slug, bannerSize = size.toOptionalInput(), types = types.toOptionalInput(),
                utmParams = metadata.toOptionalInput(),
                shouldCallPromotionalBanner = fetchSkipAvailableContests.toOptionalInput()
            )
        )
    }

    /**
     * A null breakdowns list is omitted from the request; an empty list is still sent as defined.
     */
    override fun promotionalMatches(
        slug: String,
        breakdowns: List<Int>?
    ): Observable<Response<PromotionalMatchesQuery.Data>> =
        apolloWrapper().queryAsync(PromotionalMatchesQuery(slug, breakdowns.toOptionalInput()))

    /**
     * The query has no variables, and only the data block is returned.
     */
    override fun profileLite(): Observable<ProfileLiteQuery.Data> {
        return apolloWrapper().query(ProfileLiteQuery()).map { it.data }
    }


}
