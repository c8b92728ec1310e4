package app

import androidx.databinding.BaseObservable

/** The block-user confirmation: whom it blocks, and the confirm/cancel actions. */
class BlockUserViewModel(val userId: Int, val teamName: String, val listener: Listener) : BaseObservable() {

    fun onConfirmClicked() {
        listener.onConfirm(userId)
    }

    fun onCancelClicked() {
        listener.onCancel()
    }

    interface Listener {
        fun onConfirm(userId: Int)
        fun onCancel()
    }
}
