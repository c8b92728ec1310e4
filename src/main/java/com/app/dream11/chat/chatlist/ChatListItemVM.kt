package com.app.dream11.chat.chatlist

import android.text.format.DateUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.presenters.dream11UserId
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.model.NewEvents
import common.formatAmount
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.AnimationListener
import java.text.DateFormat

/**
 * One row of the chat list (written from its callers: ChatListLiveVM, ChatListPresenter's
 * onGroupItemClicked and the row's binding, o/ChatListItemBindingImpl, whose reads give the
 * members' names and types): a group or DM channel, its name, cover, last message with its sender
 * and time, unread count, mute and who is typing. A tap on the row goes to [handler]. When the row
 * attaches, a group's GL band or a DM's H2H band (when [bands] has them on) loads its card data
 * through [bands]' queries.
 */
class ChatListItemVM(
    private var group: IChatChannel,
    val handler: ChatListItemListener?,
    private val bands: ChatListLiveVM? = null,
) : BaseObservable() {

    interface ChatListItemListener {
        fun onChatListItemClick(item: ChatListItemVM)
    }

    @get:Bindable
    var groupName: String = ""
        private set(value) { field = value; notifyPropertyChanged(BR.groupName) }

    @get:Bindable
    var lastMessageText: String = ""
        private set(value) { field = value; notifyPropertyChanged(BR.lastMessageText) }

    /** "Name: " before a group's last message; none in a DM. */
    @get:Bindable
    var lastMessageSenderName: String = ""
        private set(value) { field = value; notifyPropertyChanged(BR.lastMessageSenderName) }

    /** The last message's time of day, or its date when it is not from today. */
    @get:Bindable
    var lastMessageTime: String = ""
        private set(value) { field = value; notifyPropertyChanged(BR.lastMessageTime) }

    /** A drawable shown before the last message; none for text. */
    @get:Bindable
    var messageDrawable: Int? = null
        private set(value) { field = value; notifyPropertyChanged(BR.messageDrawable) }

    /** The channel's pushes are off. */
    @get:Bindable
    var isMuted: Boolean = false
        private set(value) { field = value; notifyPropertyChanged(BR.muted) }

    val coverPic: String? get() = group.channelProfileUrl
    val defaultProfilePic: Int
        get() = if (group.isGroupChannel) R.drawable.ic_groups_default_profile else R.drawable.ic_one_to_one_default_profile

    val unreadCount = ObservableField(0)
    val unreadCountText = ObservableField<String>()
    val isUnreadCountToBeShown = ObservableField(false)
    val shouldShowTypingStatus = ObservableField(false)
    val typingIndicatorText = ObservableField<String>()

    // The unread count fades in once when it changes.
    val fadeInAnimation = R.anim.fade_in
    val shouldShowAnimation = ObservableBoolean(false)
    val animStartOffset = ObservableLong(0)
    val animListener = object : AnimationListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    // The GL band on group rows, the H2H band on DM rows, each behind its remote flag.
    private val opponentId: Int? = (group as? IOneToOneChatChannel)?.opponent?.dream11UserId
    val canShowGLBand = bands?.shouldShowGLBand == true && group.isGroupChannel
    val canShowH2HBand = bands?.shouldShowH2HBand == true && opponentId != null
    val userGlBandVm = ChatListUserGLBandVM()
    val userH2HBandVM = ChatListH2HBandVM()
    val isBandShimmerLoading = ObservableField(false)
    val glIxtelinTag = ObservableField<String>()
    val taggedViewEventHandler = ObservableField<(NewEvents) -> Unit>()
    private var bandLoad: Disposable? = null

    /** Each attach (re)loads the row's band; the band models skip an unchanged answer. */
    val viewAttachedCallbackFun: (Boolean) -> Unit = { attached ->
        bandLoad?.dispose()
        val load: Observable<*>? = when {
            !attached -> null
            canShowGLBand -> bands?.queryObservable?.invoke(group.channelUrl)?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext { data -> data.glBandForChannel?.let { userGlBandVm.setData(glModel(it)) } }
            canShowH2HBand -> bands?.dmQueryObservable?.invoke(opponentId!!)?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext { data -> data.user.headToHeadScore?.let { userH2HBandVM.setData(ChatH2HModel(it.opponent, it.self, data.user.teamName ?: "")) } }
            else -> null
        }
        bandLoad = load?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe { isBandShimmerLoading.set(true) }
            ?.doFinally { isBandShimmerLoading.set(false) }
            ?.subscribe({ }, { it.printStackTrace() })
    }

    /** The band's texts and icon, by the group window's rules (GroupChatWindowPresenter.addLeaderboardItem). */
    private fun glModel(band: ChannelCardDataQuery.GlBandForChannel): ChatListGLModel {
        val pot = band.glPotAmountInfo?.currentPot?.amount ?: 0.0
        val won = band.glPotAmountInfo?.amountWon?.amount ?: 0.0
        val completed = band.rsStatus == GlRsStatus.COMPLETED
        val text = bands!!.resourceProvider
        val potStatus = when {
            completed -> if (won > 0) text.getString(R.string.gl_pot_status_won) else null
            else -> if (pot > 0) text.getString(R.string.gl_pot_status_live) else null
        }
        val potAmount = when (band.rsStatus) {
            GlRsStatus.LIVE -> if (pot > 0) "₹" + formatAmount(pot) else null
            GlRsStatus.COMPLETED -> if (won > 0) "₹" + formatAmount(won) else text.getString(R.string.gl_pot_no_winnings)
            else -> null
        }
        val icon = if (completed && won > 0) R.drawable.earn else R.drawable.gl_pot_icon
        return ChatListGLModel(band.tourName ?: "", band.rank, band.rankChange, band.incentivisationEnabled == true, potStatus, potAmount, icon)
    }

    init {
        setGroup(group)
    }

    fun getGroup(): IChatChannel = group

    /** Takes the channel's current name, last message, mute state and unread count. */
    fun setGroup(channel: IChatChannel) {
        group = channel
        groupName = channel.channelName
        val last = channel.lastMessage
        lastMessageText = last?.message ?: ""
        lastMessageSenderName = if (channel.isGroupChannel && last?.senderName != null) "${last.senderName}: " else ""
        lastMessageTime = last?.let {
            DateUtils.formatSameDayTime(it.messageTimestamp, System.currentTimeMillis(), DateFormat.SHORT, DateFormat.SHORT).toString()
        } ?: ""
        isMuted = !channel.isPushEnabled
        setUnreadCount(channel.unreadMessageCount)
    }

    private fun setUnreadCount(count: Int) {
        if (count > 0 && count != unreadCount.get()) shouldShowAnimation.set(true)
        unreadCount.set(count)
        unreadCountText.set(if (count > 99) "99+" else count.toString())
        isUnreadCountToBeShown.set(count > 0)
    }

    fun resetUnreadCount() = setUnreadCount(0)

    /** Names of the members typing now; none clears the indicator. */
    fun setTypingMembers(names: List<String>) {
        shouldShowTypingStatus.set(names.isNotEmpty())
        typingIndicatorText.set(if (names.isEmpty()) "" else names.joinToString(", ") + " typing...")
    }
}
