package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

/**
 * A class represents the global notification setting for all channels.
 */
public final class GlobalNotificationChannelSetting {
    private final JsonObject obj;

    /**
     * Holds the given object as is, and every payload read goes through it.
     */
    public GlobalNotificationChannelSetting(@NotNull JsonObject obj) {
        this.obj = obj;
    }

    /** JSON data of the global notification setting associated with the current object. */
    @NotNull
    public final String getJsonPayload() {
        // Serialized again on each call, so later changes to the held object show up in the
        // returned string.
        String string = this.obj.toString();
        return string;
    }

    @Override
    public String toString() {
        return "GlobalNotificationChannelSetting(jsonPayload='" + getJsonPayload() + "')";
    }
}
