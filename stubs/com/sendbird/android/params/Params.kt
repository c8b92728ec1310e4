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
import com.sendbird.android.user.query.MemberListQuery
import java.io.File

class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    val logLevel: Any?,
    val isForeground: Boolean,
    var localCacheConfig: LocalCacheConfig?,
    val appVersion: String?,
    val websocketTimeout: Int,
    val threadOption: Any?
)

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
}

class MessageCollectionCreateParams(val channel: BaseChannel, val messageListParams: MessageListParams) {
    var startingPoint: Long = Long.MAX_VALUE
}

class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") {
    var customType: String? = null
    var data: String? = null
}

class FileMessageCreateParams() {
    constructor(fileUrl: String) : this() { this.fileUrl = fileUrl }
    var file: File? = null
    var fileUrl: String? = null
    var fileName: String? = null
    var fileSize: Int? = null
    var mimeType: String? = null
    var customType: String? = null
    var data: String? = null
}

class MemberListQueryParams(
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20
)
