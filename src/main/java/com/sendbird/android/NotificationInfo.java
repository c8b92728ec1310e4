package com.sendbird.android;

import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents information about notifications.
 */
public final class NotificationInfo {

    /** Whether notifications are enabled. */
    private final boolean isEnabled;

    /** The token of the notification template list. */
    @Nullable
    private final String templateListToken;

    /** A key/value map of the feed channels. */
    @NotNull
    private final Map<String, String> feedChannels;

    /**
     * Time when the notification settings were last updated. */
    private final long settingsUpdatedAt;

    /**
     * Missing keys fall back to defaults: "enabled" to false, "feed_channels" to an empty map,
     * "template_list_token" to null, and "settings_updated_at" to 0.
     */
    public NotificationInfo(@NotNull JsonObject json) {
        isEnabled = JsonObjectExtensionsKt.getBooleanOrDefault(json, "enabled", false);
        feedChannels = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(json, "feed_channels", new JsonObject()));
        templateListToken = JsonObjectExtensionsKt.getStringOrNull(json, "template_list_token");
        settingsUpdatedAt = JsonObjectExtensionsKt.getLongOrDefault(json, "settings_updated_at", 0L);

        // The cache flag is only ever set to true here and never cleared, so a later disabled
        // response leaves an earlier true value in place.
        if (isEnabled) {
            LocalCachePrefs.INSTANCE.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
    }

    /** Whether notifications are enabled. */
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    /** A key/value map of the feed channels. */
    @NotNull
    public final Map<String, String> getFeedChannels() {
        return this.feedChannels;
    }

    /** The token of the notification template list. */
    @Nullable
    public final String getTemplateListToken() {
        return this.templateListToken;
    }

    /** Time when the notification settings were last updated. */
    public final long getSettingsUpdatedAt() {
        return this.settingsUpdatedAt;
    }

    /**
     * True only when at least one feed channel entry was parsed.
     */
    public final boolean hasFeedChannels$sendbird_release() {
        return !this.feedChannels.isEmpty();
    }

    /**
     * "feed_channels" is left out when empty and "template_list_token" when null. "enabled" and
     * "settings_updated_at" are always written.
     */
    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("enabled", this.isEnabled);
        JsonObjectExtensionsKt.addIfNotEmpty(json, "feed_channels", this.feedChannels);
        JsonObjectExtensionsKt.addIfNonNull(json, "template_list_token", this.templateListToken);
        json.addProperty("settings_updated_at", this.settingsUpdatedAt);
        return json;
    }

    @Override
    public String toString() {
        return "NotificationInfo(isEnabled=" + this.isEnabled + ", feedChannels=" + this.feedChannels + ", templateListToken=" + this.templateListToken + ", settingsUpdatedAt=" + this.settingsUpdatedAt + ')';
    }
}
