/*
 * Builds the PUT request that marks messages in a group channel as read. The constructor encodes
 * the channel URL into the mark-as-read endpoint. getRequestBody sends the user id of the user
 * passed to the constructor, along with the message ids. isCurrentUserRequired is fixed to true,
 * and getCurrentUser returns that same user rather than the default lookup. Session, logging and
 * header settings fall back to PutRequest.DefaultImpls. A second constructor supplies an empty id
 * list when its mask marks the list as omitted.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkAsReadRequest implements PutRequest {
    private final String channelUrl;
    /**
     * Not null-checked in the constructor. A null user means the body gets no user_id.
     */
    private final User currentUser;
    private final List<Long> messageIds;
    private final String url;
    private final boolean isCurrentUserRequired;

    public MarkAsReadRequest(String channelUrl, User currentUser, List<Long> messageIds) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(messageIds, "messageIds");
        this.channelUrl = channelUrl;
        this.currentUser = currentUser;
        // The list is stored as given, so later changes made through the caller's reference show
        // up in the body.
        this.messageIds = messageIds;
        String format = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl(), new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)});
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
        // This is fixed to true for every instance, unlike the other request types, which leave it
        // false or delegate it.
        this.isCurrentUserRequired = true;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    public final List<Long> getMessageIds() {
        return this.messageIds;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject object = new JsonObject();
        // This goes through getCurrentUser, which here returns the constructor's user, so the body
        // matches what the request reports as its current user.
        User currentUser = getCurrentUser();
        // If there is no user, null is passed, and addIfNonNull is responsible for leaving the key
        // out.
        JsonObjectExtensionsKt.addIfNonNull(object, "user_id", currentUser != null ? currentUser.getUserId() : null);
        // The ids are handed to addIfNotEmpty, so the default empty list from the second
        // constructor reaches the body through the same path.
        JsonObjectExtensionsKt.addIfNotEmpty(object, "message_ids", (Collection) this.messageIds);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) object);
    }

    // Default-argument constructor: bit 4 of the mask means no message ids were given.
    public MarkAsReadRequest(String channelUrl, User currentUser, List messageIds, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 or 6 has that bit set, so the argument is ignored and an empty list is
        // used; mask 2 lacks it, so the given list is used as is.
        this(channelUrl, currentUser, (mask & 4) != 0 ? CollectionsKt.emptyList() : messageIds);
    }
}
