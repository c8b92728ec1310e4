package o

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel

/*
 * The app features a chat window is built with (their callers name them; the app's feature
 * container that held them is not in the tree): only the members the chat windows call.
 */

/** Maps a failure of a chat call to the app's error: Sendbird failures carry their code. */
class LinkPreviewFeature(private val dataExtractor: ISendbirdDataExtractor) {
    fun mapError(throwable: Throwable?): ErrorModel =
        throwable as? ErrorModel ?: dataExtractor.mapErrorFromSendbird(throwable ?: Exception())
}

/** Deep links opened from a chat window: the flow state of a link's screen, which the window's screen opens. */
class DeepLinkingFeature {
    fun resolveUrl(url: String): io.reactivex.Observable<com.app.dream11.model.FlowState> = common.FlowResolver().resolveUrl(url)
}

/** Contest listing, opened from chat cards through the RN routes; its failures map to the app's error. */
class LeagueListingFeature {
    fun mapError(throwable: Throwable): ErrorModel = throwable as? ErrorModel ?: ErrorModel(throwable)
}

/** The signed-in user, as the app keeps it in its settings. */
class AppFeature {
    val userId: Int
        get() = DreamApplication.getInstance().getSettings().getInt("user_id", -1)
}

/** Feature updates to the RN side go through the social feature's updates stream. */
class ReactBridgeFeature {
    /**
     * The app's feature updates as its React screens send them (HIDE_PROGRESS_REACT_FRAGMENT...):
     * AppDependencies' init settings stream, the one the FC login loader (common/FCLoginLoader) also
     * watches. For app/ReactProgressEventHandler.
     */
    fun subscribeFeatureUpdate(): io.reactivex.Observable<com.app.dream11.model.FeatureUpdate> =
        common.AppDependencies.getInstance().getInitSettings().subscribeFeatureUpdate()
}
