package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.helpers.ChatData;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.MuteInfo;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.List;

import io.reactivex.Observable;
import o.LinkMetadata;

/**
 * One chat channel (group or one-to-one) as the chat screens use it. Declared in Java so that
 * Kotlin callers may read its getters both as properties and as calls.
 */
public interface IChatChannel {

    String getChannelUrl();

    String getChannelName();

    String getChannelProfileUrl();

    String getChannelDescription();

    boolean isUserOperator();

    boolean isGroupChannel();

    Observable<ChatData> getChatDataEvents();

    boolean isGroupFrozen();

    String getInvitationUrl();

    boolean isUserMuted();

    Observable<MuteInfo> getCurrentUserMuteInfo();

    void setMessageDraft(String message);

    Observable<Boolean> refresh();

    Observable<Boolean> initializeChannel();

    Observable<Boolean> setPushPreference(boolean on);

    Observable<Boolean> joinChannel();

    Observable<Boolean> leaveGroup();

    void markMessagesAsRead();

    // Message Related Services

    Observable<ReactionEvent> addMessageReaction(BaseMessage message, String key);

    Observable<ReactionEvent> removeMessageReaction(BaseMessage message, String key);

    Observable<List<IMessage>> fetchInitialMessages(boolean lookForConvertedMessages, boolean populateAutofilledMessages);

    default Observable<List<IMessage>> fetchInitialMessages(boolean lookForConvertedMessages) {
        return fetchInitialMessages(lookForConvertedMessages, false);
    }

    Observable<List<IMessage>> fetchPreviousSucceededMessages(long startingPoint, boolean lookForConvertedMessages);

    Observable<List<IMessage>> fetchNextMessages(long startingPoint, boolean lookForConvertedMessages);

    Observable<List<IMessage>> fetchMessagesChanges(long consumerPageSize, boolean lookForConvertedMessages);

    Observable<List<IMessage>> getMessagesBeforeTime(long timestamp, boolean lookForConvertedMessages, boolean populateAutofilledMessages);

    default Observable<List<IMessage>> getMessagesBeforeTime(long timestamp, boolean lookForConvertedMessages) {
        return getMessagesBeforeTime(timestamp, lookForConvertedMessages, false);
    }

    Observable<List<IMessage>> getMessagesAfterTime(long timestamp, boolean lookForConvertedMessages);

    Observable<List<IMessage>> getPreviousAndNextMessages(long startingPoint, boolean lookForConvertedMessages);

    Observable<ChatChannelMessageEvent> sendTextMessage(String message, LinkMetadata metaData, String customType, String messageId);

    default Observable<ChatChannelMessageEvent> sendTextMessage(String message, LinkMetadata metaData, String customType) {
        return sendTextMessage(message, metaData, customType, null);
    }

    Observable<ChatChannelMessageEvent> sendGiphyGifStickerMediaMessage(String giphyMediaId, String mediaType, String mediaUrl, int mediaWidth, int mediaHeight, String caption);

    Observable<ChatChannelMessageEvent> sendFileMessage(String filePath, String fileName, String caption, String fileType, String messageId);

    default Observable<ChatChannelMessageEvent> sendFileMessage(String filePath, String fileName, String caption, String fileType) {
        return sendFileMessage(filePath, fileName, caption, fileType, null);
    }

    Observable<Boolean> freezeChannel();

    Observable<Boolean> unfreezeChannel();

    Observable<ChatChannelMessageEvent> sendContestToGroup(ChatContestCard contestCardData, boolean isRematch, boolean isChallenge);

    Observable<IGroupUser> getGroupMemberInfo(String userId, String teamName);

    Observable<Boolean> removeUser(String userId, String reason, int seconds);

    Observable<Boolean> shareTextMessageToGroup(String message, LinkMetadata linkMetadata);

    Observable<Boolean> shareFileMessageToGroup(String filePath, String fileName, String caption, String fileType);

    void destroyChannel();

    void sendTypingEvent(boolean isTyping);

    List<IGroupUser> getMembers(int count);

    default List<IGroupUser> getMembers() {
        return getMembers(-1);
    }

    Observable<List<IGroupUser>> getParticipantListPagination(IChatGroupMemberList query);

    boolean hasUserJoinedThisGroup();

    MemberListQuery getParticipantListQuery();

    int getMemberCount();

    int getParticipantCount();

    int getUnreadMessageCount();

    IMessage getLastMessage();

    long createdAt();

    String getDraftedMessage();

    ISendbirdDataExtractor getSendBirdDataExtractor();

    int getMessageResultPageSize();

    // Number of messages before and after when getPreviousAndNextMessages is called
    int getPrevNextMessagseResultSize();

    String getChannelType();

    boolean isPushEnabled();
}
