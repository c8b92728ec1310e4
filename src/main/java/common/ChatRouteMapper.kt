package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/**
 * The React Native route a chat screen's flow state opens (the chat screens' "open route" events:
 * ChatReactionListingFragment, OneToOneChatWindowFragment): fills [params] with the state's extras
 * and names the route; a state with no RN screen gives null.
 */
object ChatRouteMapper {
    @JvmStatic
    fun resolveRoute(flowState: FlowState, params: MutableMap<String, Serializable>): ReactRoute? {
        val route = when (flowState.flowState) {
            FlowStates.START_DM_RN -> ReactRoute.DMChatWindow
            else -> null
        } ?: return null
        params.putAll(flowState.extras)
        return route
    }

    /** The message-request form opens in the RN DM window, with whom to write to and from where. */
    @JvmStatic
    fun resolveRoute(flowState: MessageRequestFormFlowstate, params: MutableMap<String, Serializable>): ReactRoute =
        resolveRoute(flowState as FlowState, params)!!
}
