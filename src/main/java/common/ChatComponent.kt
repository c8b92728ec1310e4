package common

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory

/**
 * Holds the app's one chat feature, built on first use from the app's data and service providers
 * (as the features' container builds it), and creates the chat screens' presenters on it.
 */
class ChatComponent private constructor() {

    val chatFeature: IChatFeature by lazy {
        SendbirdChatFeature(
            DataHolderFactory.getInstance().provider,
            ServiceFactory.getInstance().provider
        )
    }

    fun createGroupJoinPresenter(): GroupJoinPresenter = GroupJoinPresenter(chatFeature)

    fun createExitOrBlockPresenter(): ExitOrBlockUserPresenter = ExitOrBlockUserPresenter(
        PresenterFactory.instance().resources,
        PresenterFactory.instance().socialFeature
    )

    companion object {
        private val instance = ChatComponent()

        @JvmStatic
        fun getInstance(): ChatComponent = instance
    }
}
