/*
 * Builds the POST request that logs a user in. The constructor percent-encodes the user id into
 * the login endpoint path. getRequestBody turns the session and service options into JSON, and
 * getCustomHeader adds the access token when one is given. Logging, HTTP client type, ack and
 * current-user lookups are delegated to PostRequest.DefaultImpls. The auto-refresh, session-key,
 * current-user and wait-until-connected flags come from fields of this class.
 */
package com.sendbird.android.internal.network.commands.api.auth;

import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticateRequest implements PostRequest {
    private boolean autoRefreshSession;
    private final String appId;
    private final String accessToken;
    private final boolean expiringSession;
    private final List<Service> services;
    private final boolean useLocalCache;
    private final String includeExtraData;
    /**
     * Along with isSessionKeyRequired, autoRefreshSession and waitUntilConnected, this is not
     * assigned anywhere in this class, so its getter returns false.
     */
    private boolean isCurrentUserRequired;
    private boolean isSessionKeyRequired;
    private final String url;
    private boolean waitUntilConnected;

    /**
     * userId is only used to build the URL and is not kept. accessToken may be null, which
     * getCustomHeader handles by sending no token header.
     */
    public AuthenticateRequest(String userId, String appId, String accessToken, boolean expiringSession, List<? extends Service> services, boolean useLocalCache, String includeExtraData) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(includeExtraData, "includeExtraData");
        this.appId = appId;
        this.accessToken = accessToken;
        this.expiringSession = expiringSession;
        this.services = (List<Service>) services;
        this.useLocalCache = useLocalCache;
        this.includeExtraData = includeExtraData;
        // The user id is UTF-8 URL-encoded before it replaces the placeholder in the public login
        // URL, so characters in the id are sent in encoded form inside the path.
        String format = String.format(API.USERS_USERID_LOGIN.publicUrl(), new Object[]{StringExtensionsKt.urlEncodeUtf8(userId)});
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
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
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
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
        object.addProperty("expiring_session", Boolean.valueOf(this.expiringSession));
        // The list is presized from the services count; collectionSizeOrDefault falls back to 10
        // only for iterables that are not collections.
        Collection serviceValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.services, 10));
        for (Service service : this.services) {
            // The body carries each service's getValue() result, not the Service object itself.
            serviceValues.add(service.getValue());
        }
        // addIfNotEmpty decides whether an empty services list produces a "services" key at all.
        JsonObjectExtensionsKt.addIfNotEmpty(object, "services", serviceValues);
        // The include_logi and uikit_config flags are sent as true on every call, whatever the
        // constructor was given.
        object.addProperty("include_logi", Boolean.valueOf(true));
        object.addProperty("include_extra_data", this.includeExtraData);
        object.addProperty("uikit_config", Boolean.valueOf(true));
        object.addProperty("use_local_cache", Boolean.valueOf(this.useLocalCache));
        object.addProperty("app_id", this.appId);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) object);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        // A new LinkedHashMap is built on every call, so callers get their own mutable map.
        Map<String, String> hashMap = new LinkedHashMap();
        String str = this.accessToken;
        // The header is added only for a non-null, non-empty token; a null or "" token yields an
        // empty map.
        if (!(str == null || str.length() == 0)) {
            hashMap.put("Access-Token", this.accessToken);
        }
        return hashMap;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return this.isSessionKeyRequired;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return this.autoRefreshSession;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return this.waitUntilConnected;
    }
}
