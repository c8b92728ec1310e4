package common

import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent
import o.RequestGroupData

/**
 * The chat list's pending-request row adapters (written from their caller,
 * common/PendingRequestCarousalBinding): the carousel follows whether the chat list has rows, and
 * loads its requests for the row's data each time the row asks for a refresh.
 */
object PendingRequestBindingAdapters {
    @JvmStatic
    fun bindChatListFilled(view: PendingRequestCarousalComponent, filled: Boolean?) {
        view.setChatListFilled(filled)
    }

    @JvmStatic
    fun bindPendingRequestData(view: PendingRequestCarousalComponent, data: RequestGroupData?, refresh: Boolean?, listener: ProgressCallback?) {
        data ?: return
        view.setData(data)
        view.refresh()
    }
}
