/*
 * Runs a native reaction to a keyed action when invoked as a function, using the React context
 * held by impl to find the current activity. Activity calls run only when that activity is a
 * ReactHomeActivity, because the current activity is read again and type-checked before each cast.
 * The map carries the action's data, and the chat-list fragment is looked up by the tag given as
 * chatListFragmentClassName. Keys with no branch do nothing.
 */
package com.app.dream11.react

import androidx.fragment.app.Fragment
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity
import common.ReactNavigator
import java.io.Serializable
import java.util.HashMap

internal class TriggerFromNativeAction
    (private val key: String,
     private val impl: D11ReactJSIModuleImpl,
     private val map: HashMap<String, Serializable>,
     private val chatListFragmentClassName: String) : () -> Unit {
    override fun invoke() {
        when (key) {
            "BOTTOM_TABS_READY" -> {
                if (impl.reactContext.currentActivity is ReactHomeActivity) {
                    (impl.reactContext.currentActivity as ReactHomeActivity).onReactReady()
                }
            }
            "CHAT_WINDOW_IN_FOCUS" -> {
                if (impl.reactContext.currentActivity is ReactHomeActivity) {
                    (impl.reactContext.currentActivity as ReactHomeActivity?)!!.updateChatFocus(true, map["groupId"] as String)
                }
            }
            "CHAT_WINDOW_LOST_FOCUS" -> {
                if (impl.reactContext.currentActivity is ReactHomeActivity) {
                    (impl.reactContext.currentActivity as ReactHomeActivity?)!!.updateChatFocus(false, "")
                }
            }
            "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
                if (impl.reactContext.currentActivity is ReactHomeActivity) {
                    (impl.reactContext.currentActivity as ReactHomeActivity?)!!.isHomeVisible = map["isHomeVisible"] as Boolean
                }
            }
            "CHAT_TAB_IN_FOCUS" -> {
                // The navigator flag is set before the activity check, so it changes even when
                // another activity is in front.
                ReactNavigator.setChatGroupListOpen(true)
                if (impl.reactContext.currentActivity is ReactHomeActivity) {
                    val fragment: Fragment? = (impl.reactContext.currentActivity as ReactHomeActivity?)!!.getSupportFragmentManager().findFragmentByTag(chatListFragmentClassName)
                    // If no fragment has that tag, or the one found is of another type, nothing
                    // happens.
                    if (fragment != null && fragment is ChatListFragment) {
                        fragment.refreshPage()
                    }
                }
            }
            "CHAT_TAB_LOST_FOCUS" -> {
                ReactNavigator.setChatGroupListOpen(false)
                if (impl.reactContext.currentActivity is ReactHomeActivity) {
                    val fragment: Fragment? = (impl.reactContext.currentActivity as ReactHomeActivity?)!!.getSupportFragmentManager().findFragmentByTag(chatListFragmentClassName)
                    if (fragment != null && fragment is ChatListFragment) {
                        // Losing the tab disconnects through the fragment, while gaining it
                        // refreshes the page instead.
                        fragment.disconnectSenbird()
                    }
                }
            }
            "SEND_NOTIFICATION_COUNT_EVENT" -> {
            }
        }
    }
}
