package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

/**
 * A class represents a custom template for displaying the notifications.
 */
public final class NotificationTemplate {
    private final JsonObject obj;

    /**
     * Holds the given object as is, and every payload read goes through it.
     */
    public NotificationTemplate(@NotNull JsonObject obj) {
        this.obj = obj;
    }

    /** JSON data of the custom template associated with the current object. */
    @NotNull
    public final String getJsonPayload() {
        // Serialized again on each call, so later changes to the held object show up in the
        // returned string.
        String string = this.obj.toString();
        return string;
    }

    @Override
    public String toString() {
        return "NotificationTemplate(jsonPayload='" + getJsonPayload() + "')";
    }
}
