package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

/**
 * A class represents a list of custom templates for displaying the notifications.
 */
public final class NotificationTemplateList {
    private final JsonObject obj;

    /**
     * Holds the given object as is, and every payload read goes through it.
     */
    public NotificationTemplateList(@NotNull JsonObject obj) {
        this.obj = obj;
    }

    /** JSON data of the custom template list associated with the current object. */
    @NotNull
    public final String getJsonPayload() {
        // Serialized again on each call, so later changes to the held object show up in the
        // returned string.
        String string = this.obj.toString();
        return string;
    }

    @Override
    public String toString() {
        return "NotificationTemplateList(jsonPayload='" + getJsonPayload() + "')";
    }
}
