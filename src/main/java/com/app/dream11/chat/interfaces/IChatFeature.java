package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.ConnectionEvent;
import com.app.dream11.chat.GroupMessageEvent;
import com.app.dream11.chat.GroupTypingEvent;
import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.MessageReactionEvent;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery;
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation;
import com.app.dream11.core.service.graphql.api.type.EntityType;
import com.app.dream11.model.NewEvents;
import com.apollographql.apollo.api.Response;
import com.sendbird.android.collection.GroupChannelCollection;

import java.io.File;

import common.BaseFeature;
import common.Trackable;
import io.reactivex.Observable;
import org.json.JSONException;

/**
 * The chat session (SendbirdChatFeature): connection, channels, push token and moderation.
 * Declared in Java so that Kotlin callers may read its getters both as properties and as calls.
 */
public interface IChatFeature {
    /**
     * Declared so Java callers must handle JSONException, which the call itself may throw rather
     * than deliver through the Observable.
     */
    Observable<IChatChannel> requestGroupCreate(String groupName, String groupSubtitle, String iconFilePath, String customType) throws JSONException;

    /**
     * Same as requestGroupCreate: a JSONException may escape the call directly.
     */
    Observable<Boolean> requestGroupUpdate(String groupChannelUrl, String groupName, String groupSubtitle, String iconFilePath) throws JSONException;

    /**
     * Resolves to null instead of failing when no matching channel is returned.
     */
    Observable<IGroupChatChannel> getGroupChannelById(String groupId);

    void trackChatListLoadedEvent(String screen, int numberOfGroups);

    String getGroupInviteLink(String groupId);

    Observable<IChatChannel> getGroupById(String groupId);

    void copyGroupInfo(String groupInviteLink);

    void shareGroupInfo(String groupInviteLink);

    Observable<Response<ReportMessageMutation.Data>> reportAbuseMessage(int originalUserId, int reportedUserId, String reason, String userComments, String channelUrl, String messageId);

    int getFloodProtectionErrorCode();

    Observable<IChatUser> connectChat();

    /**
     * Omitting the flag passes false, so callers must opt in to going offline.
     */
    void disconnectChat(boolean shouldSetOffline);

    default void disconnectChat() {
        disconnectChat(false);
    }

    ISendbirdDataExtractor getSendBirdDataExtractor();

    /**
     * Returns null when no collection can be built, so callers must check before loading.
     */
    GroupChannelCollection getChatListQuery(int limit);

    GroupChannelCollection getChatRequestListQuery();

    BaseFeature getFeature();

    Observable<Boolean> shareGroupOnWhatsApp(String inviteLink);

    int getAckTimeoutErrorCode();

    int getResourceNotFoundErrorCode();

    int getRequestFailedErrorCode();

    Observable<Boolean> registerForPush(String token);

    boolean isNotificationTokenRegistered();

    Observable<Boolean> logoutFromChat();

    Observable<ChannelData> subscribeChannelEvents();

    Observable<GroupMessageEvent> subscribeMessageEvents();

    Observable<MessageReactionEvent> subscribeMessageReactionEvent();

    Observable<ConnectionEvent> subscribeNetworkConnectionEventHandler();

    Observable<GroupTypingEvent> subscribeTypingEvent();

    Observable<File> compressImage(String imageFilePath, int maxWidth, int maxHeight);

    boolean deleteCompressedFile(String compressedFile);

    Observable<PermissionEnum> requestStoragePermission();

    boolean isConnected();

    Observable<Response<GetReportAbuseReasonsQuery.Data>> getReportProfileReasonListing();

    boolean isReportMessageEnableInDM();

    void showToastAtCenterOfScreen(String msg);

    Observable<Response<GetReportAbuseReasonsQuery.Data>> getMessageReportReasonListing(EntityType messageType);

    Observable<IOneToOneChatChannel> getOneOnChannelById(String userId);

    Observable<IsUserBannedFromChatQuery.Data> isUserBannedFromChat();

    void trackChatEvents(NewEvents chatEvents);

    void trackChatEvents(Trackable chatTrackingEvent);

    Observable<Integer> getUnreadCountOfAGroup(String channelUrl);

    long getUserBanTime();

    String getGroupLeaderboardUrl();

    String getCommunityGuidelinesUrl();

    Observable<GetMappedChatOfContestQuery.Data> getMappedChatForContest(String contestId);
}
