package app

/**
 * The block-user confirmation as its sheet's binding shows it: the team name in the message, the
 * user id handed back on confirm, and the confirm/cancel actions.
 */
class BlockUserViewModel(val userId: Int, val teamName: String, listener: Listener) :
    ConfirmationDialogData(teamName, userId, object : ConfirmationDialogData.Listener {
        override fun onConfirm(payload: Any?) = listener.onConfirm(payload as Int)
        override fun onCancel() = listener.onCancel()
    }) {

    fun onConfirmClicked() {
        getListener().onConfirm(getPayload())
    }

    fun onCancelClicked() {
        getListener().onCancel()
    }

    interface Listener {
        fun onConfirm(userId: Int)
        fun onCancel()
    }
}
