package com.app.dream11.chat

import com.app.dream11.dream11.DreamApplication

/** The chat screens' remote settings: the Giphy API key and the chat window's background image. */
class SocialController {
    private val settings get() = DreamApplication.getInstance().getSettings()

    fun getGiphyConfigKey(): String = settings.getString("giphy_api_key", "") ?: ""

    val chatBackgroundImage: String
        get() = settings.getString("chat_background_image", "") ?: ""
}
