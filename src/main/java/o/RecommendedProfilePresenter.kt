package o

import com.app.dream11.R
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import common.ProfileCallback
import common.ProfileRecommendationClickHandler
import common.ProfileRecommendationItemVM
import o.ChatViewModel as SocialFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The recommended-profiles row's presenter (written from its callers: o/ChatListPresenter extends
 * it, chat/chatlist/ChatListSuggestedPeopleComponent drives it through its binding adapters):
 * fetches the recommended users (GetRecommendedProfileQuery) once the row asks for it, maps them
 * with o/SuggestionGroups and shows them; a tap on a card, its message button, "view all" and the
 * find-contacts band go to the subclass's handlers and the [listener].
 */
open class RecommendedProfilePresenter(
    private val listener: RecommendedProfileListener,
    private val resourceProvider: DeprecatedSinceApi,
    private val socialFeature: SocialFeature
) : CustomViewBasePresenter<RecommendedProfilePageVM>(), ProfileRecommendationClickHandler {

    /** The row's host (the chat list's suggested-people component). */
    interface RecommendedProfileListener {
        fun messageButtonClick(recommendedProfile: ProfileRecommendationItemVM, source: String?)

        fun setProfileAdapter()

        fun startRnRecommendedProfileFlow(source: String, title: String)
    }

    private var callback: ProfileCallback? = null
    private var sourceName = ""
    private var requested = false

    override fun initializeVM(): RecommendedProfilePageVM = createPageVM()

    open fun createPageVM(): RecommendedProfilePageVM = RecommendedProfilePageVM(this)

    /** How many profiles one fetch asks for. */
    open fun getInstrumentLimit(): Int = 10

    fun getSourceName(): String = sourceName

    fun setSource(source: String) {
        sourceName = source
    }

    fun setCallback(callback: ProfileCallback) {
        this.callback = callback
    }

    /** Where the row's warnings and results go (the chat list's callback); null until it is set. */
    fun invoke(): ProfileCallback? = callback

    val userId: Int
        get() = socialFeature.getUserId()

    val showRecommendationReasons: Boolean
        get() = socialFeature.isRecommendedProfileCardEnabled

    val isNewFlow: Boolean
        get() = socialFeature.isStandardisedRecommendedProfileEnabled

    /** The message button's labels, by the connection state it is shown for. */
    val buttonValues: Map<String, String>
        get() = emptyMap()

    fun setFindContactVisibility(visible: Boolean) {
        pageVM?.showFindContacts?.set(visible)
    }

    /** The row asks for profiles once it is on screen; the first true starts the one fetch. */
    fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
        if (shouldMakeNetworkCall && !requested) {
            requested = true
            loadRecommendedProfiles()
        }
    }

    fun setRecommendedProfiles(data: SuggestionGroup) {
        onResponse(data)
    }

    private fun loadRecommendedProfiles() {
        pageVM?.loading?.set(true)
        compositeDisposable.add(
            socialFeature.fetchRecommendedProfile(getInstrumentLimit(), ScreenEnum.FEED)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    val group = SuggestionGroups.Mapper.toGroup(
                        data.recommendedUsers?.fragments?.gRecommendedProfile,
                        resourceProvider.getString(R.string.recommended_profile_no_score),
                        resourceProvider.getString(R.string.recommended_profile_score)
                    )
                    if (group != null) onResponse(group) else pageVM?.loading?.set(false)
                }, { error ->
                    pageVM?.loading?.set(false)
                    callback?.onError(socialFeature.mapError(error))
                })
        )
    }

    open fun onResponse(response: SuggestionGroup) {
        response.profiles.forEachIndexed { position, profile -> profile.attach(this, sourceName, position) }
        pageVM?.getTitle()?.set(resourceProvider.getString(R.string.social_recommended_profiles))
        pageVM?.setItems(response.profiles, sourceName)
        pageVM?.loading?.set(false)
        listener.setProfileAdapter()
    }

    override fun onItemClick(item: ProfileRecommendationItemVM) {
        onProfileClicked(item)
    }

    /** "View all": the full recommendations screen. */
    open fun onRefresh() {
        listener.startRnRecommendedProfileFlow(sourceName, resourceProvider.getString(R.string.social_recommended_profiles))
    }

    open fun onProfileClicked(recommendedProfile: ProfileRecommendationItemVM) {}

    override fun onMessageClicked(recommendedProfile: ProfileRecommendationItemVM) {
        listener.messageButtonClick(recommendedProfile, sourceName)
    }

    /** The find-contacts band. */
    open fun onStartDm() {}
}
