package com.sendbird.android.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

/**
 * A class represents an information for a single notification in a custom template.
 */
public final class NotificationData {
    
    /** A label for the notification. */
    @NotNull
    private final String label;

    /** The template key for the notification. */
    @NotNull
    private final String templateKey;

    /** A key/value map of the template variables for the notification. */
    @NotNull
    private final Map<String, String> templateVariables;

    /** A list of the tags for the notification. */
    @NotNull
    private final List<String> tags;

    /**
     * Absent keys give an empty label and template key, an empty variables map and an empty tag
     * list, so no getter returns null.
     */
    public NotificationData(@NotNull JsonObject obj) {
        List<String> asStringListOrNull;
        this.label = JsonObjectExtensionsKt.getStringOrDefault(obj, "label", "");
        this.templateKey = JsonObjectExtensionsKt.getStringOrDefault(obj, "template_key", "");
        this.templateVariables = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "template_variables", new JsonObject()));
        // This lookup can yield null when "tags" is absent.
        asStringListOrNull = JsonObjectExtensionsKt.getAsStringListOrNull(obj, "tags");
        // The empty list fallback keeps the non-null contract of getTags.
        this.tags = asStringListOrNull == null ? CollectionsKt.emptyList() : asStringListOrNull;
    }

    /** The label which indicates a specific notification. */
    @NotNull
    public final String getLabel() {
        return this.label;
    }

    /** The key of the template used by the notification. */
    @NotNull
    public final String getTemplateKey() {
        return this.templateKey;
    }

    /** A key/value map of the template variables. */
    @NotNull
    public final Map<String, String> getTemplateVariables() {
        return this.templateVariables;
    }

    /** A list of the tags for the notification. */
    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    @Override
    public String toString() {
        return "NotificationData(label='" + this.label + "', templateKey='" + this.templateKey + "', templateVariables=" + this.templateVariables + ", tags=" + this.tags + ')';
    }
}
