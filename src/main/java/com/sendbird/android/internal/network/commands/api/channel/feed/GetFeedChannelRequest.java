/*
 * Builds the GET request that fetches one feed channel. The constructor URL-encodes the channel
 * URL into the group-channel endpoint and passes isInternal to API.url to choose the path form.
 * getParams adds fixed query flags that ask for member data, read and delivery receipts, and mark
 * the channel as a feed channel. isInternal also decides whether the request is logged. Most other
 * settings come from GetRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetFeedChannelRequest implements GetRequest {
    private final String channelUrl;
    private final boolean isInternal;
    /**
     * Not assigned in this class, so isCurrentUserRequired returns false.
     */
    private boolean isCurrentUserRequired;
    private final String url;

    public GetFeedChannelRequest(String channelUrl, boolean isInternal) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        this.channelUrl = channelUrl;
        this.isInternal = isInternal;
        // The channel URL is URL-encoded before it is substituted, and isInternal is passed
        // through to API.url to pick which form of the endpoint is formatted.
        String format = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)});
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final boolean isInternal() {
        return this.isInternal;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getLogEnabled() {
        // Logging is the inverse of isInternal: internal fetches are not logged and public ones
        // use logging.
        return !this.isInternal;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call. All four values are the fixed string "true", and
        // LinkedHashMap keeps them in this insertion order when they are read back.
        Map<String, String> hashMap = new LinkedHashMap();
        hashMap.put("member", "true");
        hashMap.put("show_read_receipt", "true");
        hashMap.put("show_delivery_receipt", "true");
        hashMap.put("is_feed_channel", "true");
        return hashMap;
    }
}
