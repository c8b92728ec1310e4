/*
 * Turns chat messages from an IChatChannel into ChatMessageVM items and places them into day
 * sections of a chat window. The fetch methods load pages of messages, drop nulls and convert each
 * one through getMessageVM. addListOfMessages then groups the result by start of day via
 * createSections and merges each group into the window's section, hiding repeated sender details
 * where neighbouring messages share a sender. Both grouping steps write into the caller's
 * messageMap, which ends up mapping message id to timestamp. getMessageIndex finds a message's
 * flat position in the sectioned list, counting one date label per section.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import kotlin.Pair
import common.DateFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.DeprecatedSinceApi
import o.SectionedList

class ChatWindowMessagingHelper() {
  fun getMessageVM(
    message: IMessage,
    handler: IMessageHandler,
    resourceProvider: DeprecatedSinceApi,
    currentUserId : String
  ): ChatMessageVM {
    // Every message VM starts with its profile picture and team name shown; the grouping methods
    // clear them later for runs of messages from one sender.
    return message.let { iMessage ->
      val chatMessageVM = ChatMessageVM(iMessage, resourceProvider)
      chatMessageVM.showProfilePic = true
      val isCurrentUserMessage = iMessage.getSenderId() == currentUserId
      chatMessageVM.isSentBySelf = isCurrentUserMessage
      chatMessageVM.showUserTeamName = true
      chatMessageVM.messageHandler = handler
      // A reply gets a nested ReplyToMessageVM, whose self flag comes from the parent's reply
      // sender rather than from the parent's sender id.
      iMessage.getParentMessage()?.let { parentMessage ->
        val isCurrentUser = parentMessage.getSenderReply().getId() == currentUserId
        chatMessageVM.parentMessageVM =
          ReplyToMessageVM(
            parentMessage,
            isCurrentUser,
            resourceProvider,
            chatMessageVM
          )
      }
      chatMessageVM
    }
  }

  fun addListOfMessages(
    messageList: List<ChatMessageVM>,
    listDirection: ListDirection,
    chatWindowVM: BaseChatWindowVM,
    messageMap: HashMap<Long, Long>
  ): Int {
    // Also records each message's id and timestamp into messageMap, overwriting entries for ids
    // already present.
    val changes =
      createSections(
        messageList = messageList,
        messageMap = messageMap
      )
    // Counts sections that were empty before this call and then received items, not the number of
    // messages added; five messages spread over two new days and one existing day return 2.
    var newEntries = 0
    changes.keys.forEach { key ->
      changes[key]?.let { values ->
        val chatMessageSection = chatWindowVM.getSection(key)
        when {
          values.isEmpty() -> {}
          chatMessageSection.items.isEmpty() -> {
            chatMessageSection.addItems(values)
            newEntries++
          }
          // When appending below, the existing last item is the earlier neighbour of the first new
          // item, so that pair is checked before the items are added.
          listDirection == ListDirection.BOTTOM -> {
            configureForSameSenderForAddingInBottom(
              chatMessageSection.items.last(),
              values.first()
            )
            chatMessageSection.addItems(values)
          }
          // When prepending above, the last new item sits just before the existing first item, so
          // those two are linked.
          listDirection == ListDirection.TOP -> {
            configureMergingOnTop(values.last(), chatMessageSection.items.first())
            chatMessageSection.addItemsAtTop(values)
          }
        }
      }
    }
    return newEntries
  }

  /**
   * Has the same effect as configureForSameSenderForAddingInBottom, with isSameSender called on
   * the later message: the later one hides its team name and the earlier one hides its profile
   * picture.
   */
  fun configureMergingOnTop(
    lastMessageOfSectionAtTop: ChatMessageVM,
    firstMessageOfSectionAtBottom: ChatMessageVM
  ) {
    if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
      firstMessageOfSectionAtBottom.showUserTeamName = false
      lastMessageOfSectionAtTop.showProfilePic = false
    }
  }

  fun convertToMessageVM(
    list: List<IMessage>,
    handler: IMessageHandler,
    resourceProvider: DeprecatedSinceApi,
    currentUserId : String
  ): List<ChatMessageVM> {
    return list.map {
      getMessageVM(
        message = it,
        handler = handler,
        resourceProvider = resourceProvider,
        currentUserId = currentUserId
      )
    }
  }

  /**
   * Groups messages by DateFormatter.startOfDay of their timestamp and keeps input order inside
   * each group, so each message is compared with the previous one in its group for the same-sender
   * rule. Because the result is a HashMap, the order of its keys is not defined.
   */
  fun createSections(
    messageList: List<ChatMessageVM>,
    messageMap: HashMap<Long, Long>
  ): Map<ChatMessageSectionKey, List<ChatMessageVM>> {
    val changes = HashMap<ChatMessageSectionKey, MutableList<ChatMessageVM>>()
    for (chatMessage in messageList) {
      messageMap[chatMessage.iMessage.getMessageId()] =
        chatMessage.iMessage.getMessageTimestamp()

      val timeStamp = DateFormatter.startOfDay(chatMessage.iMessage.getMessageTimestamp())
      val sectionKey = ChatMessageSectionKey(timeStamp)
      val chatMessageList = changes[sectionKey]
        ?: mutableListOf<ChatMessageVM>().also { changes[sectionKey] = it }
      if (chatMessageList.size > 0) {
        configureForSameSenderForAddingInBottom(
          chatMessageList[chatMessageList.size - 1],
          chatMessage
        )
      }
      chatMessageList.add(chatMessage)
    }
    return changes
  }

  fun configureForSameSenderForAddingInBottom(
    lastMessageOfSectionAtTop: ChatMessageVM,
    firstMessageOfSectionAtBottom: ChatMessageVM
  ) {
    if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
      firstMessageOfSectionAtBottom.showUserTeamName = false
      lastMessageOfSectionAtTop.showProfilePic = false
    }
  }

  fun fetchMessagesAfterTime(
    messageTimestamp: Long,
    chatChannel: IChatChannel,
    messageHandler: IMessageHandler,
    resourceProvider: DeprecatedSinceApi,
    currentUserId : String,
    pageSizeChanged : Boolean
  ): Observable<List<ChatMessageVM>> {
    // The map step comes after observeOn, so here and in the two fetch methods below the
    // conversion to view models runs on the Android main thread, while the channel call is
    // subscribed on the io scheduler.
    return chatChannel.fetchNextMessages(messageTimestamp, pageSizeChanged)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).map {
        convertToMessageVM(
          it.filterNotNull(),
          handler = messageHandler,
          resourceProvider = resourceProvider,
          currentUserId = currentUserId
        )
      }
  }

  fun fetchMessagesBeforeTime(
    messageTimestamp: Long,
    chatChannel: IChatChannel,
    messageHandler: IMessageHandler,
    resourceProvider: DeprecatedSinceApi,
    currentUserId : String,
    pageSizeChanged : Boolean
  ): Observable<List<ChatMessageVM>> {
    return chatChannel.fetchPreviousSucceededMessages(messageTimestamp, pageSizeChanged).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).map {
        convertToMessageVM(
          it.filterNotNull(),
          handler = messageHandler,
          resourceProvider = resourceProvider,
          currentUserId = currentUserId
        )
      }
  }


  fun fetchPreviousNextAndSpecifiedMessage(
    chatChannel: IChatChannel,
    messageTimestamp: Long,
    messageHandler: IMessageHandler,
    currentUserId : String,
    resourceProvider: DeprecatedSinceApi,
    pageSizeChanged : Boolean
  ): Observable<List<ChatMessageVM>> {
    return chatChannel.getPreviousAndNextMessages(messageTimestamp, pageSizeChanged)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).map {
        convertToMessageVM(
          it.filterNotNull(),
          handler = messageHandler,
          resourceProvider = resourceProvider,
          currentUserId = currentUserId
        )
      }
  }

  fun fetchInitialMessages(
    chatChannel: IChatChannel,
    messageHandler: IMessageHandler,
    currentUserId : String,
    resourceProvider: DeprecatedSinceApi,
    pageSizeChanged: Boolean,
    removeDuplicateMessage: Boolean = false
  ): Observable<List<ChatMessageVM>> {
    // Unlike the other fetch methods, this one sets no schedulers, so it runs on the threads of
    // the channel's Observable and the subscriber.
    return chatChannel.fetchInitialMessages(pageSizeChanged,removeDuplicateMessage).map {
      convertToMessageVM(
        it.filterNotNull(),
        handler = messageHandler,
        resourceProvider = resourceProvider,
        currentUserId = currentUserId
      )
    }
  }

  /**
   * @param messages - sections of messages to search in
   * @param messageTimestamp - timestamp of the message whose index is needed
   */
  fun getMessageIndex(
    messages: SectionedList<ChatMessageSectionKey, ChatMessageVM>,
    messageTimestamp: Long
  )
      : Pair<Int, ChatMessageVM?> {
    // Only the first section whose date equals the message's start of day is searched.
    val sectionDate = DateFormatter.startOfDay(messageTimestamp)
    val messagesList = messages.getSections()
    val sectionList = messagesList.filter {
      it.key.sectionDate == sectionDate
    }
    val targetSection = sectionList.firstOrNull()
    var targetIndex = -1
    if (targetSection != null) {
      val targetSectionIndex = messagesList.indexOf(targetSection)
      // Each earlier section adds its items plus one date label. Starting from -1, earlier
      // sections of 3 and 2 items give 6, and a match at mid 0 in the next section gives 8: label
      // 0, items 1-3, label 4, items 5-6, label 7, item 8.
      for (i in 0 until targetSectionIndex) {
        targetIndex += messagesList[i].items.size + 1
      }
      val sectionMessages = messagesList[targetSectionIndex].items
      var min = 0
      var max = sectionMessages.lastIndex
      // The binary search on timestamps assumes the section's items are in ascending timestamp
      // order; when several items share a timestamp, any one of them may be returned.
      while (min <= max) {
        val mid = (min + max) / 2
        when {
          sectionMessages[mid].iMessage.getMessageTimestamp() < messageTimestamp -> min = mid + 1
          sectionMessages[mid].iMessage.getMessageTimestamp() == messageTimestamp -> {
            targetIndex += (mid + 2) // adding 1 for date label & 1 for index to shift from 0 based
            return Pair(targetIndex, sectionMessages[mid])
          }
          else -> max = mid - 1
        }
      }
    }
    // Both a missing section and a missing exact timestamp match give -1 and null.
    return Pair(-1, null)
  }

  fun getTypingIndicator(
    memberList: List<String>,
    resourceProvider: DeprecatedSinceApi
  ): String {
    // No typers give an empty string, one typer gives that member string as it is, and two or more
    // give the shared multiple_users_typing text.
    return when (memberList.size) {
      0 -> ""
      1 -> memberList[0]
      else -> {
        resourceProvider.getString(R.string.multiple_users_typing)
      }
    }
  }

  fun fetchMessagesChanges(
    chatChannel: IChatChannel,
    messageTimestamp: Long,
    pageSizeChanged: Boolean
  ): Observable<List<IMessage>> {
    // Returns raw IMessage values with nulls dropped, not view models, and sets no schedulers.
    return chatChannel.fetchMessagesChanges(messageTimestamp,pageSizeChanged).map { it.filterNotNull() }
  }
}
