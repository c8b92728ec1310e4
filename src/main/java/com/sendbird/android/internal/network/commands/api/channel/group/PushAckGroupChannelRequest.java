/*
 * Builds the POST request that acknowledges delivery of a push notification. The body pairs the
 * push tracking id with the device token. The URL is the push-delivery endpoint, with true passed
 * to API.url. A temporary session key, when present, is sent as a Session-Key header. Automatic
 * session refresh is turned off for this request, and the remaining settings come from
 * PostRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PushAckGroupChannelRequest implements PostRequest {
    /**
     * Not assigned in this class, so isCurrentUserRequired returns false.
     */
    private boolean isCurrentUserRequired;
    private final String pushToken;
    private final String pushTrackingId;
    /**
     * May be null. Only a non-empty value turns into a header.
     */
    private final String tempSessionKey;
    private final String url;

    public PushAckGroupChannelRequest(String pushToken, String pushTrackingId, String tempSessionKey) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        Intrinsics.checkNotNullParameter(pushTrackingId, "pushTrackingId");
        this.pushToken = pushToken;
        this.pushTrackingId = pushTrackingId;
        this.tempSessionKey = tempSessionKey;
        // The endpoint is resolved once, with the argument fixed to true, and does not depend on
        // any constructor parameter.
        this.url = API.PUSH_DELIVERY.url(true);
    }

    public final String getPushTrackingId$sendbird_release() {
        return this.pushTrackingId;
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getAutoRefreshSession() {
        // Returns false directly instead of using the interface default, so this request does not
        // trigger an automatic session refresh.
        return false;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getCustomHeader() {
        // A null or "" key gives an empty map; a key such as "k1" gives a single entry
        // Session-Key=k1. Both are Kotlin read-only maps.
        return (this.tempSessionKey == null || this.tempSessionKey.length() == 0) ? MapsKt.emptyMap() : MapsKt.mapOf(TuplesKt.to("Session-Key", this.tempSessionKey));
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject object = new JsonObject();
        // The tracking id and the device token are written as JSON strings under these two keys.
        object.addProperty("push_tracking_id", this.pushTrackingId);
        object.addProperty("device_token", this.pushToken);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) object);
    }
}
