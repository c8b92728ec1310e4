/*
 * Holds a message's review state parsed from JSON: a status and an optional nested
 * original-message record. The constructor reads both from the object, and toJson writes them back
 * under the same keys. Parsing that output therefore gives back the same status and record.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageReviewInfo {

    @NotNull
    private final MessageReviewStatus status;

    @Nullable
    private final OriginalMessageInfo originalMessageInfo;

    public MessageReviewInfo(@NotNull JsonObject jsonObject) {
        OriginalMessageInfo info;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        MessageReviewStatus messageReviewStatus = null;
        String stringOrNull = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "status");
        // A missing status, or one matching no known value, falls back to IN_REVIEW, so status is
        // never null. For example, "approved" matches APPROVED because the lookup ignores case,
        // while "Rejected" becomes IN_REVIEW.
        this.status = (stringOrNull == null || (messageReviewStatus = MessageReviewStatus.Companion.from$sendbird_release(stringOrNull)) == null)
            ? MessageReviewStatus.IN_REVIEW
            : messageReviewStatus;
        JsonObject jsonObjectOrNull = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "original_message_info");
        // When the key is absent, originalMessageInfo stays null.
        if (jsonObjectOrNull != null) {
            JsonObject asJsonObject = jsonObjectOrNull.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(asJsonObject, "it.asJsonObject");
            info = new OriginalMessageInfo(asJsonObject);
        } else {
            info = null;
        }
        this.originalMessageInfo = info;
    }

    @NotNull
    public final MessageReviewStatus getStatus() {
        return this.status;
    }

    @Nullable
    public final OriginalMessageInfo getOriginalMessageInfo() {
        return this.originalMessageInfo;
    }

    @NotNull
    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();
        // Status is always written. original_message_info is written only when the record exists.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "status", this.status.getValue());
        OriginalMessageInfo info = this.originalMessageInfo;
        if (info != null) {
            JsonObjectExtensionsKt.addIfNonNull(jsonObject, "original_message_info", info.toJson$sendbird_release());
        }
        return jsonObject;
    }

    @Override
    @NotNull
    public String toString() {
        return "MessageReviewInfo(status=" + this.status + ", originalMessageInfo=" + this.originalMessageInfo + ')';
    }
}
