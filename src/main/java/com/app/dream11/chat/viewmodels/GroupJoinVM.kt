package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.BR
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser

/**
 * The join-group preview: the group's cover, name and member count once its channel is loaded,
 * the members shown, loading flags and an error message; a join tap goes to the handler.
 */
class GroupJoinVM(val groupJoinHandler: GroupJoinHandler?) : BaseObservable() {

    val isLoading: ObservableField<Boolean> = ObservableField(false)
    val hideInitialLoader: ObservableField<Boolean> = ObservableField(false)
    val memberList: MutableList<IChatUser?> = ArrayList()

    var chatChannel: IChatChannel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.coverImage)
            notifyPropertyChanged(BR.groupName)
            notifyPropertyChanged(BR.groupMemberCount)
        }

    @get:Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    val coverImage: String?
        get() = chatChannel?.channelProfileUrl

    @get:Bindable
    val groupName: String?
        get() = chatChannel?.channelName

    @get:Bindable
    val groupMemberCount: Int
        get() = chatChannel?.memberCount ?: 0

    interface GroupJoinHandler {
        fun onJoinRequested()
    }
}
