/*
 * Provides the React view "NativeChatWindowView" by inflating a chat window layout whose root must
 * be a NativeFrameLayout, then loading the chat background image into the layout's background
 * ImageView when it has one.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.dream11.chat.SocialController
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import o.loadImageForChat
import com.app.dream11Pro.R

class NativeChatWindowViewGroupManager(var context: ReactApplicationContext) : NativeFragmentViewGroupManager(context) {

    /**
     * Made when the first view is created and reused for every view this manager creates after
     * that.
     */
    private val socialController by lazy {
        SocialController()
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        val inflater = LayoutInflater.from(themedReactContext)
        val view = inflater.inflate(R.layout.native_chat_window_view, null)
        val main = view as NativeFrameLayout
        val backgroundImage = view.findViewById<ImageView>(R.id.native_chat_window_background)
        backgroundImage?.let {
            socialController.chatBackgroundImage.loadImageForChat(it)
        }
        return main
    }

    override fun getName(): String {
        return "NativeChatWindowView"
    }
}
