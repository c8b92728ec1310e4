// Stand-in for the Sendbird Chat SDK's parameter classes (SDK not served).
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.query.MemberListQuery
import java.io.File

class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    val logLevel: Any?,
    val isForeground: Boolean,
    localCacheConfig: LocalCacheConfig?,
    val appVersion: String?,
    val websocketTimeout: Int,
    val threadOption: Any?
) {
    var localCacheConfig: LocalCacheConfig = localCacheConfig ?: LocalCacheConfig()
}

class GroupChannelCreateParams {
    var userIds: List<String> = emptyList()
    var operatorUserIds: List<String> = emptyList()
    var name: String? = null
    var channelUrl: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
    var data: String? = null
    var customType: String? = null
    var isPublic = false
    var isEphemeral = false
    var isDistinct = false
    var isSuper = false
}

class GroupChannelUpdateParams {
    var name: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
    var data: String? = null
}

class GroupChannelListQueryParams {
    var customTypesFilter: List<String>? = null
    var includeEmpty = false
    var limit = 20
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
    var myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL
}

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var includeChangesOnInitialLoad = false
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}

class MessageListParams {
    var previousResultSize = 20
    var nextResultSize = 20
    var reverse = false
    var isInclusive = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
    var replyType: ReplyType = ReplyType.NONE

    /** A sent message of the filtered type. */
    fun belongsTo(message: BaseMessage): Boolean = message.sendingStatus == SendingStatus.SUCCEEDED &&
        when (messageTypeFilter) {
            MessageTypeFilter.ALL -> true
            MessageTypeFilter.USER -> message is UserMessage
            MessageTypeFilter.FILE -> message is FileMessage
            MessageTypeFilter.ADMIN -> message is AdminMessage
        }

    /** How many of [messages] are not at the page's edge timestamp [ts]. */
    fun countExceptSameTsMessages(messages: List<BaseMessage>, ts: Long): Int = messages.count { it.createdAt != ts }

    fun clone(): MessageListParams = MessageListParams().also {
        it.previousResultSize = previousResultSize
        it.nextResultSize = nextResultSize
        it.reverse = reverse
        it.isInclusive = isInclusive
        it.messageTypeFilter = messageTypeFilter
        it.messagePayloadFilter = messagePayloadFilter
        it.replyType = replyType
    }
}

class MessageCollectionCreateParams(val channel: BaseChannel, val messageListParams: MessageListParams) {
    var startingPoint: Long = Long.MAX_VALUE
}

/** What a message is created from (a new message keeps it while unsent). */
abstract class BaseMessageCreateParams

class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") : BaseMessageCreateParams() {
    var customType: String? = null
    var data: String? = null
}

class FileMessageCreateParams() : BaseMessageCreateParams() {
    constructor(fileUrl: String) : this() { this.fileUrl = fileUrl }
    var file: File? = null
    var fileUrl: String? = null
    var fileName: String? = null
    var fileSize: Int? = null
    var mimeType: String? = null
    var customType: String? = null
    var data: String? = null
}

/** The files of a message with several files (the tree's MultipleFilesMessage), each an uploaded url or a file to upload. */
class MultipleFilesMessageCreateParams(val uploadableFileInfoList: List<com.sendbird.android.message.UploadableFileInfo>) :
    BaseMessageCreateParams()

/** A message to be sent later, at [scheduledAt] (the tree's MessageFactory builds scheduled messages from these). */
abstract class ScheduledBaseMessageCreateParams(val scheduledAt: Long)

class ScheduledUserMessageCreateParams(scheduledAt: Long, val message: String) : ScheduledBaseMessageCreateParams(scheduledAt)

class ScheduledFileMessageCreateParams(scheduledAt: Long, val fileUrl: String) : ScheduledBaseMessageCreateParams(scheduledAt)

class MemberListQueryParams(
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20
)

/** The two ranges a collection asks the server about after a reconnect (prev: older, next: newer). */
class GapCheckParams(
    val channelUrl: String,
    val channelType: com.sendbird.android.channel.ChannelType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCacheCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCacheCount: Int
)
