package common

import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.presenters.GroupJoinPresenter

/**
 * Builds the chat screens' presenters on the app's one chat feature, which the app's start hands
 * in (SendbirdInitializer). Every create call returns a new presenter.
 */
class ChatComponent private constructor() {

    lateinit var chatFeature: IChatFeature

    fun createGroupJoinPresenter(): GroupJoinPresenter = GroupJoinPresenter(chatFeature)

    companion object {
        private val instance = ChatComponent()

        @JvmStatic
        fun getInstance(): ChatComponent = instance
    }
}
