/*
 * Two review states, each with its mixed-case wire string, plus a case-insensitive lookup that
 * returns null when nothing matches. The choice of fallback is left to the caller; the review info
 * uses IN_REVIEW.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum MessageReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");
    
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    private final String value;

    private MessageReviewStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Case-insensitive lookup by value; returns null when nothing matches.
         */
        @Nullable
        public final MessageReviewStatus from$sendbird_release(@Nullable String value) {
            MessageReviewStatus messageReviewStatus;
            // Linear scan in declaration order that returns the first case-insensitive match. For
            // example, "inreview" gives IN_REVIEW.
            MessageReviewStatus[] values = MessageReviewStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // Reaching the end yields null. This is also the result for a null argument,
                    // since null equals no non-null value.
                    messageReviewStatus = null;
                    break;
                }
                messageReviewStatus = values[i];
                if (StringsKt.equals(messageReviewStatus.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            return messageReviewStatus;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
