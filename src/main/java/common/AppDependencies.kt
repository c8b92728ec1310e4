package common

import android.content.pm.PackageManager
import android.os.Build
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FeatureUpdate
import core.RemoteConfigImpl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's shared dependencies as the React Native side reaches them (the role callers also name
 * FeatureRegistry): the app's settings and feature-update stream, match info, picture-in-picture.
 */
object AppDependencies {
    private val initSettings = InitSettings()
    private val matchInfoRepository = MatchInfoRepository()
    private val pipConfig = PipConfig()

    @JvmStatic
    fun getInstance(): AppDependencies = this

    fun getInitSettings(): InitSettings = initSettings

    fun getMatchInfoRepository(): MatchInfoRepository = matchInfoRepository

    fun getPipConfig(): PipConfig = pipConfig

    /** The installed version and the stream of feature updates screens watch. */
    class InitSettings {
        private val featureUpdates = PublishSubject.create<FeatureUpdate>()

        fun getVersionName(): String {
            val app = DreamApplication.getInstance()
            return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        }

        fun postFeatureUpdate(featureUpdate: FeatureUpdate) {
            featureUpdates.onNext(featureUpdate)
        }

        fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = featureUpdates
    }

    /** A tour's next match, for deep links that name a tour rather than a match. */
    class MatchInfoRepository {
        fun isGenericUrlRedirectionEnabled(): Boolean =
            RemoteConfigImpl().getBoolean("is_generic_url_redirection_enabled")

        fun fetchMatchInfo(tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> {
            val app = DreamApplication.getInstance()
            val site = AppController().getGameConfig()?.getWLSSlug() ?: "cricket"
            return NetworkModule(app, DataHolderFactory.getInstance().provider.eventData).provideApiService().fetchMatchInfo(site, tourId)
        }
    }

    /** Picture-in-picture: the device must offer it and the remote config must allow it. */
    class PipConfig {
        fun isPipSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            DreamApplication.getInstance().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        fun isPipEnabled(): Boolean = RemoteConfigImpl().getBoolean("is_pip_enabled")
    }
}
