package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the chat's image edit screen (EditImageActivity) for the picked image and the typed caption. */
class CropShareImageFlowState : FlowState(FlowStates.CHAT_SHARE_CROP_IMAGE) {
    val imagePath: String?
        get() = getString("image_path")

    val message: String?
        get() = getString("message")

    val screenTitle: String?
        get() = getString("screen_title")
}
