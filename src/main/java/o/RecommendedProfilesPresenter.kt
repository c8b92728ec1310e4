/*
 * Presents a list of recommended profiles. When the view is visible and its view model holds no
 * items, it fetches one page of profiles, turns each into an item model, hands the items to the
 * view model and then tells the listener to set the adapter. Visibility changes start loading,
 * while scrolling and item clicks produce tracking events or flow states. One error callback,
 * shared by all items, forwards messages to the popup. The view model comes from initializeVM, so
 * pageVM may be null before then, and every access to it is null-safe.
 */
package o

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import java.util.ArrayList

open class RecommendedProfilesPresenter(private val listener: Listener,
                                   private val resourceProvider: ResourceProvider, private val socialFeature: SocialFeature) :
        CustomViewBasePresenter<ProfilesViewModel>(), ProfilesViewModel.Callbacks, ProfileItemListener, DreamRecyclerView.ScrollListener {
    /**
     * Stays false until the first buildProfiles call, so only items from the first build carry
     * false.
     */
    private var isProfilesReLoaded = false
    private var isVisibleToUser = false
    protected open var popup: RecommendedProfilesView? = null
    /**
     * Sent with each tracking event and stored in each item's action state; it starts empty.
     */
    var source = ""
    /**
     * Number of profiles asked for per fetch, and the threshold setHasMore compares against.
     */
    protected open val pageSize = 10

    interface Listener {
        fun messageButtonClick(profile: RecommendedProfileItem, source: String?)

        fun setProfileAdapter()

        fun startRnRecommendedProfileFlow(source: String?, entryPoint: String?)
    }

    /**
     * Forwards warnings, successes and errors to the popup; while popup is null they are dropped.
     */
    private val callback: ErrorCallback = object : ErrorCallback {
        override fun onWarning(message: String) {
            popup?.showWarningMessage(message)
        }

        override fun onSuccess(message: String) {
            popup?.onSuccess(message)
        }

        override fun onError(throwable: ErrorInfo) {
            popup?.onError(throwable)
        }
    }

    override fun initializeVM(): ProfilesViewModel {
        return createPageVM()
    }

    open fun createPageVM(): ProfilesViewModel {
        // Passes this presenter for both leading arguments, and takes the initial has-more flag
        // from socialFeature.
        return ProfilesViewModel(this, this, hasMoreProfiles())
    }

    /**
     * Records the view-all event, then starts the recommended-profile flow with an empty entry
     * point; the list is not reloaded here.
     */
    override fun onRefresh() {
        onViewAllClicked()
        listener.startRnRecommendedProfileFlow(source, "")
    }

    private fun onViewAllClicked() {
        ActionRunner.run {
            socialFeature.trackEvent(NewEvents("RecommendedProfileViewAllClicked")
                    .addProperty("source", source)
            )
        }
    }

    fun loadRecommendedProfiles() {
        // Loads only when visible and the item list is present and empty; a null view model or
        // null items skip the fetch.
        if (isVisibleToUser && pageVM?.getItems()?.isEmpty() == true) {
            // Fetches on a background scheduler and maps on the main scheduler, because observeOn
            // comes before map; an error only ends loading.
            compositeDisposable.add(
                    socialFeature.fetchRecommendedProfiles(pageSize, ScreenEnum.FEED).subscribeOn(WorkSchedulers.background()).observeOn(UiSchedulers.main()).map { data -> RecommendedProfilesMapper.create(data.recommendedUsers?.fragments?.gRecommendedProfile, resourceProvider.getString(2131886561), resourceProvider.getString(2131887532)) }.subscribe({ response -> applyResponse(response) }) { throwable -> stopLoading() })
        }
    }

    /**
     * A null response or null profiles ends loading without changing items.
     */
    private fun applyResponse(response: RecommendedProfilesResponse?) {
        if (response != null && response.profiles != null) {
            applyRecommendations(response)
        } else {
            pageVM?.setLoading(false)
        }
    }

    private fun stopLoading() {
        pageVM?.setLoading(false)
    }

    /**
     * Tracks the view first, then builds items, sets has-more and sets the adapter, and only then
     * ends loading.
     */
    open fun applyRecommendations(response: RecommendedProfilesResponse) {
        trackProfilesViewed(response.total)
        buildProfiles(response.profiles)
        setHasMore(response.pageInfo)
        listener.setProfileAdapter()
        // Loading ends once the items are applied.
        pageVM?.setLoading(false)
    }

    override fun onItemClick(profileItemModel: RecommendedProfileItem) {
        // Opens the profile flow with the item's team id, its profile info value and the current
        // source.
        postFlowState(ProfileHolderFlowState(profileItemModel.teamId, profileItemModel.sourceName.getProfileInfo().getValue(), source))
    }

    fun buildProfiles(profilesWrapper: ArrayList<ProfileInfo>) {
        val profiles = ArrayList<RecommendedProfileItem>()
        // Index i serves as both the action-state position and entityPosition, and null slogans
        // become empty strings.
        for (i in profilesWrapper.indices) {
            val profile = profilesWrapper[i]
            profiles.add(
                    RecommendedProfileItem(profile.getId(),
                            profile.getName(),
                            profile.type,
                            profile.getImage(),
                            profile.teamName,
                            ResourceProvider.formatText(profile.teamSlogan ?: defaultString()),
                            ResourceProvider.formatText(profile.getSlogan() ?: defaultString()),
                            this,
                            ProfileActionState(profile.getHandler(), profile.teamName, source, i, profile.getId(), profile.type, callback = callback),
                            profile.getSubtitle(),
                            source = defaultIndex(),
                            screen = defaultString(),
                            eventName = eventName(),
                            isProfilesReLoaded = isProfilesReLoaded,
                            entityPosition = i
                    )
            )
        }
        isProfilesReLoaded = true
        pageVM?.setItems(profiles)
    }

    fun setHasMore(total: Int) {
        // With pageSize 10, a total of 12 sets has-more true, and a total of 10 sets it false.
        pageVM?.getHasMore()?.set(total > pageSize)
    }

    override fun onRecyclerScrolled(scrollX: Int, scrollY: Int, newState: Int, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {

    }

    override fun onRecyclerScrollStateChanged(scrollX: Int, scrollY: Int, scrollState: Int) {
        // Reports scrollY as the slot position of a profiles-viewed event.
        trackProfilesViewed(scrollY)
    }

    fun trackProfilesViewed(lastVisible: Int) {
        ActionRunner.run {
            socialFeature.trackEvent(NewEvents("RecommendedProfilesViewed")
                    .addProperty("slotPosition", lastVisible)
                    .addProperty("source", source)
            )
        }
    }

    /**
     * Each change retries loading, which only proceeds if the view is now visible and the list is
     * empty.
     */
    fun setVisibleToUser(visibleToUser: Boolean) {
        isVisibleToUser = visibleToUser
        loadRecommendedProfiles()
    }

    val userId: Int
        get() {
            return socialFeature.userId
        }

    fun hasMoreProfiles(): Boolean {
        return socialFeature.hasMoreProfiles()
    }

    override fun onLoadMore() {

    }

    override fun onItemRestore(item: RecommendedProfileItem?) {
        ProfileItemHandler.handleItem(item)
    }


    /**
     * Fixed values given to every item: source "0", an empty screen, and the event name.
     */
    companion object {
        @JvmStatic
        fun defaultString(): String {
            return ""
        }

        @JvmStatic
        fun defaultIndex(): String {
            return "0"
        }

        @JvmStatic
        fun eventName(): String {
            return "ComponentLoaded_UserSearchLanded"
        }
    }
}
