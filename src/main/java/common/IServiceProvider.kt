package common

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import o.SendbirdInitializer
import java.io.File

/** The services a feature is built on: chat SDK start-up, the app's APIs, config values, platform. */
interface IServiceProvider {
    val sendbirdConnectionService: SendbirdInitializer
    val apiServices: ApiServices
    val appServices: AppServices
    val platformHelper: PlatformHelper
    val platformServices: PlatformServices

    /** The app's services (ServiceFactory's): its HTTP clients, games, experiments. */
    fun getServiceProvider(): o.Services = com.app.dream11.core.factory.ServiceFactory.getInstance().services

    fun getExperimentService(): o.ExperimentServices = getServiceProvider().experimentServices

    fun getRemoteConfig(): core.RemoteConfigImpl = core.RemoteConfigImpl()

    fun getGameConfigs(): o.GameConfigService = getServiceProvider().gameConfigService

    /** The games as o/UserDataManager reads them (getGameConfigs()). */
    fun getGameConfigService(): o.GameConfigService = getGameConfigs()

    fun getEventService(): o.EventService = object : o.EventService {}

    /** ServiceFactory's services as the home prefetch (PrefetchFeature) reads them. */
    val httpClient: o.HttpClient get() = getServiceProvider().httpClient
    val appService: o.AppService get() = getServiceProvider().appService
    val experimentManager: o.ExperimentServices get() = getServiceProvider().experimentServices
}

interface ApiServices {
    val chatApiService: ChatApiService
    /** The app's GraphQL API (social operations such as the phonebook sync). */
    val socialApiService: o.ApiService
}

/** Remote-config values by key (false / 0 / "" when the config has none). */
interface AppServices {
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun getString(key: String): String
}

/** The chat operations of the app's GraphQL API. */
interface ChatApiService {
    fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>>
    fun getDynamicContestCardData(wlsSlug: String, tourId: Int, matchId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data>
    fun getDynamicTeamShareCardData(teamShareCard: TeamShareCardModel): Observable<DynamicTeamShareChatCardQuery.Data>
    fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data>
    fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data>
    fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>>
    fun reportMessage(originalUserId: Int, reportedUserId: Int, reason: String, userComments: String, channelUrl: String, messageId: String): Observable<Response<ReportMessageMutation.Data>>
    fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>
}

/** Device-side helpers: files, images, clipboard, sharing, toasts. */
interface PlatformHelper {
    fun compressImage(filePath: String, reqWidth: Int, reqHeight: Int, qualityPercentage: Int): Observable<File>
    fun deleteFile(file: File): Boolean
    fun showToastAtCenterOfScreen(message: String)
    fun copyToClipboard(text: String)
    fun isAppInstalled(packageName: String): Boolean
    fun shareOnWhatsApp(text: String)
    fun share(title: String, text: String)
}
