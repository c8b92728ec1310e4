package common

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import o.AppFeature
import o.DeepLinkingFeature
import o.LeagueListingFeature
import o.LinkPreviewFeature
import o.ProfileFeature
import o.ReactBridgeFeature

/**
 * Holds the app's one chat feature, built on first use from the app's data and service providers
 * (as the features' container builds it), and creates the chat screens' presenters on it.
 */
class ChatComponent private constructor() {

    val chatFeature: IChatFeature by lazy {
        SendbirdChatFeature(
            DataHolderFactory.getInstance().provider,
            ServiceFactory.getInstance().provider
        )
    }

    fun createGroupJoinPresenter(): GroupJoinPresenter = GroupJoinPresenter(chatFeature)

    /** A reactions sheet page's presenter (ChatReactionListingFragment's, one per page). */
    fun listingPresenter(): com.app.dream11.chat.reaction.ChatReactionListingPresenter =
        com.app.dream11.chat.reaction.ChatReactionListingPresenter(
            PresenterFactory.instance().socialFeature,
            PresenterFactory.instance().resources
        )

    /** The "Message" action on a listed user (ChatReactionListingFragment's). */
    fun messageButtonHelper(): MessageButtonHelper = MessageButtonHelper()

    /** The chat image edit screen's presenter (EditChatImageFragment's). */
    fun createEditImageChatPresenter(): com.app.dream11.chat.EditImageChatPresenter = com.app.dream11.chat.EditImageChatPresenter(chatFeature)

    /** The group chat window's presenter, on the app's chat and social features. */
    fun createGroupChatWindowPresenter(): GroupChatWindowPresenter = GroupChatWindowPresenter(
        chatFeature,
        LinkPreviewFeature(chatFeature.getSendBirdDataExtractor()),
        DeepLinkingFeature(),
        LeagueListingFeature(),
        AppFeature(),
        PresenterFactory.instance().socialFeature,
        PresenterFactory.instance().resources,
        ReactBridgeFeature()
    )

    /** The one-to-one chat window's presenter, on the app's chat, social and profile features. */
    fun createOneToOneChatWindowPresenter(): OneToOneChatWindowPresenter = OneToOneChatWindowPresenter(
        chatFeature,
        LinkPreviewFeature(chatFeature.getSendBirdDataExtractor()),
        DeepLinkingFeature(),
        LeagueListingFeature(),
        AppFeature(),
        PresenterFactory.instance().socialFeature,
        ProfileFeature(ServiceFactory.getInstance().getServices().getHttpClient().getGraphQlApi(), PresenterFactory.instance().socialFeature),
        PresenterFactory.instance().resources,
        ReactBridgeFeature()
    )

    /** The reactions sheet's presenter (one per sheet). */
    val chatReactionViewAllPresenter: com.app.dream11.chat.reaction.ChatReactionViewAllPresenter
        get() = com.app.dream11.chat.reaction.ChatReactionViewAllPresenter(
            PresenterFactory.instance().socialFeature,
            PresenterFactory.instance().resources
        )

    /**
     * The chat list's presenter (ChatListFragment's): the chat and social features, the contact
     * sync's state and [listener], which performs the flows of the list's promotion banner.
     */
    fun createChatListPresenter(listener: FlowOperationListener): ChatListPresenter = ChatListPresenter(
        listener,
        chatFeature,
        PresenterFactory.instance().socialFeature,
        PresenterFactory.instance().contactSyncPresenter,
        PresenterFactory.instance().resources
    )

    /** The GIF sheet's presenter (GifBottomSheet's), on the app's social feature for its search tags. */
    fun createGifBottomSheetPresenter(): com.app.dream11.chat.presenters.GifBottomSheetPresenter =
        com.app.dream11.chat.presenters.GifBottomSheetPresenter(PresenterFactory.instance().socialFeature)

    /** The one "Message" helper of the chat list's recommended profiles (ChatListSuggestedPeopleComponent's). */
    val messageButtonHelper = MessageButtonHelper()

    /**
     * The chat list's recommended-profiles presenter for [view] (its suggested-people component);
     * its menu listener opens the screens the shared message helper picks.
     */
    fun createRecommendedProfilePresenter(view: o.RecommendedProfilePresenter.RecommendedProfileListener): o.ChatListPresenter =
        o.ChatListPresenter(view, PresenterFactory.instance().resources, PresenterFactory.instance().socialFeature)
            .also { messageButtonHelper.callback = it.menuListener }

    fun createExitOrBlockPresenter(): ExitOrBlockUserPresenter = ExitOrBlockUserPresenter(
        PresenterFactory.instance().resources,
        PresenterFactory.instance().socialFeature
    )

    companion object {
        private val instance = ChatComponent()

        @JvmStatic
        fun getInstance(): ChatComponent = instance
    }
}
