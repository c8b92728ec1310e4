package common

import android.content.Context
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.app.dream11Pro.R

/** Who hears the outcome of a "Message" tap (the reaction listing's presenter). */
interface MessageButtonHandler {
    interface Callback {
        fun showError(errorModel: SocialError)
        fun showProgressBar(show: Boolean)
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
class MessageButtonHelper {
    var request: MenuRequest? = null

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
