/*
 * Wraps a Sendbird GroupChannelCollection as an IChatGroupList, and each fetchGroupList
 * subscription loads one page of chats. A fetch emits a single INSERT ChannelData and completes,
 * or it fails with the mapped Sendbird error. Automator builds emit the MobitoSendbird chat list
 * instead. Callers repeat the fetch while hasMoreGroups is true, and dispose releases the
 * collection once.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupList
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.exception.SendbirdException
import common.BuildFlags
import core.ISendbirdStore
import io.reactivex.Observable as ReactiveStream

class GroupListQuery internal constructor(
    private val query: GroupChannelCollection,
    private val dataExtractor: ISendbirdDataExtractor
) :
    IChatGroupList {
    private var isDisposed = false

    /**
     * Lazy, so the helper is only built when the automator path runs.
     */
    private val mobitoSendbird: MobitoSendbird by lazy {
        MobitoSendbird(ISendbirdStore, dataExtractor)
    }

    override fun fetchGroupList(): ReactiveStream<ChannelData> {
        // Observable.create is cold, so every new subscription starts another loadMore call.
        return ReactiveStream.create { emitter ->
            // Automator builds take the chat list from MobitoSendbird instead of the channel collection
            if (BuildFlags.isAutomatorBuild) {
                emitter.onNext(
                    ChannelData(mobitoSendbird.getChatList(), ChannelEvent.INSERT)
                )
                emitter.onComplete()
            } else {
                query.loadMore { list: List<GroupChannel>?, e: SendbirdException? ->
                    if (emitter.isDisposed) {
                        return@loadMore
                    }
                    if (e == null) {
                        val groupList: MutableList<IChatChannel> = ArrayList()
                        // A null list with no error still emits an empty list.
                        list?.let {
                            for (channel in it) {
                                groupList.add(
                                    ChatFeatureContants.getChannelFromGroupChannel(
                                        channel,
                                        dataExtractor
                                    )
                                )
                            }
                        }
                        if (!emitter.isDisposed) {
                            emitter.onNext(ChannelData(groupList, ChannelEvent.INSERT))
                        }
                    } else {
                        if (!emitter.isDisposed) {
                            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                        }
                    }
                    // In RxJava the emitter counts as disposed after onError, so this completes
                    // only the success path.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }

            }
        }
    }

    override fun hasMoreGroups(): Boolean {
        return query.hasMore
    }

    override fun dispose() {
        // The flag makes repeated dispose calls harmless, so the collection is disposed at most
        // once.
        if (!isDisposed) {
            query.dispose()
            isDisposed = true
        }
    }

}
