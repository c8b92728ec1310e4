package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import o.DeprecatedSinceApi

/**
 * The chat list's rows (written from its callers, ChatListVM and ChatListPresenter): the channels
 * loaded page by page, kept current by the chat's channel and typing events while subscribed.
 * A channel with news moves to the top; a removed one leaves the list. Each row asks for its GL or
 * H2H band's card data through the presenter's queries when it attaches (ChatListItemVM).
 */
class ChatListLiveVM(
    private val channelEventObservable: () -> Observable<ChannelData>,
    val resourceProvider: DeprecatedSinceApi,
    val shouldShowH2HBand: Boolean,
    val shouldShowGLBand: Boolean,
    private val handler: ChatListLiveHandler,
) {
    interface ChatListLiveHandler {
        fun onItemClicked(item: ChatListItemVM)

        fun onListUpdate(listSize: Int)

        fun listScrollToTop()
    }

    val chatList = ObservableArrayList<ChatListItemVM>()

    private var channelTypingEventObservable: (() -> Observable<GroupTypingEvent>)? = null
    var queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)? = null
        private set
    var dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)? = null
        private set
    private var taggedViewEventHandler: ((NewEvents) -> Unit)? = null
    private val realtimeUpdates = CompositeDisposable()

    private val itemListener = object : ChatListItemVM.ChatListItemListener {
        override fun onChatListItemClick(item: ChatListItemVM) = handler.onItemClicked(item)
    }

    fun setChannelTypingEventObservable(observable: () -> Observable<GroupTypingEvent>) {
        channelTypingEventObservable = observable
    }

    /** The group card data query (the GL band's source), run per group channel URL. */
    fun setQueryObservable(observable: (String) -> Observable<ChannelCardDataQuery.Data>) {
        queryObservable = observable
    }

    /** The DM card data query (the H2H band's source), run per opponent user id. */
    fun setDmQueryObservable(observable: (Int) -> Observable<DMChatCardDataQuery.Data>) {
        dmQueryObservable = observable
    }

    fun setTaggedViewEventHandler(handler: (NewEvents) -> Unit) {
        taggedViewEventHandler = handler
    }

    fun convertChannelDataToVM(channelData: ChannelData): List<ChatListItemVM> =
        channelData.chatChannelList.map { newRow(it) }

    /** A row with the bands' sources and the tagged-view event handler. */
    private fun newRow(channel: IChatChannel) =
        ChatListItemVM(channel, itemListener, this).apply { taggedViewEventHandler.set(this@ChatListLiveVM.taggedViewEventHandler) }

    fun findGroup(channelUrl: String): ChatListItemVM? = chatList.firstOrNull { it.getGroup().channelUrl == channelUrl }

    /** Applies one channel event from the chat to the rows, then reports the new size. */
    fun handleChannelEvent(channelData: ChannelData) {
        for (channel in channelData.chatChannelList) {
            val row = findGroup(channel.channelUrl)
            when (channelData.event) {
                ChannelEvent.REMOVE -> row?.let { chatList.remove(it) }
                ChannelEvent.MESSAGES_READ, ChannelEvent.FREEZE, ChannelEvent.UNFREEZE, ChannelEvent.MUTE -> row?.setGroup(channel)
                else -> {
                    // New or changed: the channel goes (back) to the top.
                    row?.let { chatList.remove(it) }
                    chatList.add(0, row?.apply { setGroup(channel) } ?: newRow(channel))
                    handler.listScrollToTop()
                }
            }
        }
        handler.onListUpdate(chatList.size)
    }

    fun subscribeForRealtimeUpdates() {
        realtimeUpdates.clear()
        realtimeUpdates.add(
            channelEventObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({ handleChannelEvent(it) }, { it.printStackTrace() }),
        )
        channelTypingEventObservable?.let { typing ->
            realtimeUpdates.add(
                typing().observeOn(AndroidSchedulers.mainThread()).subscribe({ event ->
                    findGroup(event.channelUrl)?.setTypingMembers(event.listOfTypingMembers.map { it.firstName ?: it.teamName ?: "" })
                }, { it.printStackTrace() }),
            )
        }
    }

    fun unsubscribeForRealtimeUpdates() {
        realtimeUpdates.clear()
    }
}
