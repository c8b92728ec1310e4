package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/**
 * The React Native route a chat screen's flow state opens (the chat screens' "open route" events:
 * ChatReactionListingFragment, OneToOneChatWindowFragment, GroupChatWindowFragment): fills [params]
 * with the state's extras and names the route; a state with no RN screen gives null.
 */
object ChatRouteMapper {
    @JvmStatic
    fun resolveRoute(flowState: FlowState, params: MutableMap<String, Serializable>): ReactRoute? {
        val route = when (flowState.flowState) {
            FlowStates.START_DM_RN -> ReactRoute.DMChatWindow
            FlowStates.GROUP_DETAIL -> ReactRoute.GroupInfo
            FlowStates.ADD_PARTICIPANTS -> ReactRoute.UserPicker
            FlowStates.MINI_PROFILE_BOTTOM_SHEET -> ReactRoute.MiniProfile
            else -> null
        } ?: return null
        params.putAll(flowState.extras)
        return route
    }

    /** The message-request form opens in the RN DM window, with whom to write to and from where. */
    @JvmStatic
    fun resolveRoute(flowState: MessageRequestFormFlowstate, params: MutableMap<String, Serializable>): ReactRoute =
        resolveRoute(flowState as FlowState, params)!!

    /** The group window's details (its event 1): the group's info screen, with the group's URL. */
    @JvmStatic
    fun resolveRoute(params: MutableMap<String, Serializable>, flowState: FlowState): ReactRoute =
        resolveRoute(flowState, params)!!

    /** The group window's "add participants" (its event 3): the people picker, for this group. */
    @JvmStatic
    fun resolveRouteWithParams(params: MutableMap<String, Serializable>, flowState: FlowState): ReactRoute =
        resolveRoute(flowState, params)!!

    /** A member's mini profile from the group window (its event 4), with the admin's remove option. */
    @JvmStatic
    fun resolveRouteForFlow(flowState: FlowState, params: MutableMap<String, Any>): ReactRoute {
        val serializable = HashMap<String, Serializable>()
        return resolveRoute(flowState, serializable)!!.also { params.putAll(serializable) }
    }
}
