package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import o.ChatViewModel

// The social feature's (o.ChatViewModel's) flags and events that no other file holds.

private val settings get() = DreamApplication.getInstance().getSettings()

/** Remote flag: the social features (follow, recommendations) are on. */
fun ChatViewModel.isEnabled(): Boolean = settings.getBoolean("is_social_enabled", false)

/** Whether leaving a group may offer to be invited again (remote flag enable_group_reinvite). */
fun ChatViewModel.isGroupReinviteEnabled(): Boolean = settings.getBoolean("enable_group_reinvite", false)

/** Whether message pages also look for messages converted by the server (remote flag). */
fun ChatViewModel.onXdkEvent(): Boolean = settings.getBoolean("chat_look_for_converted_messages", false)

/** A request's accept or reject tap in a request widget. */
fun ChatViewModel.trackRequest(groupUrl: String, selectedValue: String, position: String, isChatListFilled: Boolean, channelUrl: String) {
    trackEvent(NewEvents("messageRequestInteracted").addProperty("selection", selectedValue).addProperty("groupUrl", groupUrl)
        .addProperty("position", position).addProperty("isChatListFilled", isChatListFilled).addProperty("channelUrl", channelUrl))
}

/** The answer to the confirm-rejection dialog (reject, or cancel). */
fun ChatViewModel.trackRejection(selectedValue: String, groupUrl: String, channelUrl: String, flowName: String) {
    trackEvent(NewEvents("messageRequestRejection").addProperty("selection", selectedValue).addProperty("groupUrl", groupUrl)
        .addProperty("channelUrl", channelUrl).addProperty("flowName", flowName))
}
