package common

import o.ErrorFeatureResponse

import android.content.Context
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.app.dream11Pro.R

/** Who hears the outcome of a "Message" tap (the reaction listing's presenter). */
interface MessageButtonHandler {
    interface Callback {
        // The chat list's recommended profiles (o/ChatListPresenter's menuListener) show neither.
        fun showError(errorModel: ErrorFeatureResponse) {}
        fun showProgressBar(show: Boolean) {}
        fun showWarning(msg: String)
        fun openDMChat(state: FlowState)
        fun openMessageRequestForm(state: FlowState)
    }
}

/**
 * A "Message" tap on a user (ChatReactionListingFragment): how the user and this user are
 * connected, the DM channel they already have (if any), the user, and where the tap came from.
 */
class MenuRequest(
    val connectionStatus: SocialHelper.ConnectionStatus,
    val channelUrl: String?,
    val teamName: String?,
    val userId: Int,
    val userGuid: String?,
    val conversationId: String?,
    val callback: MessageButtonHandler.Callback,
    val context: Context?,
    val screen: String,
    val source: String
)

/**
 * Acts on the set [request]: a blocked (or blocking) user can't be messaged (a warning), an existing
 * DM channel opens, and otherwise the message-request form opens for the user.
 */
/**
 * A "Message" tap on a recommended profile (chat/chatlist/ChatListSuggestedPeopleComponent): how
 * the users are connected, the user (name, picture, id, guid), the DM channel if one is known, the
 * button's labels, the widget and source it came from and the recommendation's reason.
 */
class MessageButtonClick(
    val connectionStatus: SocialHelper.ConnectionStatus?,
    val name: String?,
    val dp: String?,
    val teamId: Int,
    val userName: String?,
    val conversationId: String?,
    val buttonValues: Map<String, String>,
    val context: Context?,
    val widget: String,
    val sc: String?,
    val itemId: String
)

class MessageButtonHelper {
    var request: MenuRequest? = null

    /** Who opens the screens for a [MessageButtonClick] (the recommended-profiles presenter's menu listener). */
    var callback: MessageButtonHandler.Callback? = null

    /** A recommended profile's "Message" tap, by the same rules as [show]. */
    fun handleClick(click: MessageButtonClick) {
        val callback = callback ?: return
        val status = click.connectionStatus
        when {
            status == SocialHelper.ConnectionStatus.BLOCK || status == SocialHelper.ConnectionStatus.BLOCKED_BY ->
                click.context?.let { callback.showWarning(it.getString(R.string.message_user_blocked, click.name ?: "")) }
            !click.conversationId.isNullOrEmpty() ->
                callback.openDMChat(OneToOneChatFlowState(click.conversationId, screenOpenedFrom = click.widget))
            else ->
                callback.openMessageRequestForm(MessageRequestFormFlowstate(click.teamId, click.widget, click.sc ?: ""))
        }
    }

    /** Forgets the last request once it has been handled. */
    fun reset() {
        request = null
    }

    fun show() {
        val request = request ?: return
        val status = request.connectionStatus
        when {
            status == SocialHelper.ConnectionStatus.BLOCK || status == SocialHelper.ConnectionStatus.BLOCKED_BY ->
                request.context?.let { request.callback.showWarning(it.getString(R.string.message_user_blocked, request.teamName ?: "")) }
            !request.channelUrl.isNullOrEmpty() ->
                request.callback.openDMChat(OneToOneChatFlowState(request.channelUrl, screenOpenedFrom = request.screen))
            else ->
                request.callback.openMessageRequestForm(MessageRequestFormFlowstate(request.userId, request.screen, request.source))
        }
    }
}
