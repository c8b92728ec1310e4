/*
 * Closed set of two feedback ratings, each a singleton subclass holding a fixed wire string, plus
 * a lookup that maps a string back to its singleton. getValue and the static from both delegate to
 * the internal members, so every caller sees the same strings and the same instances.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FeedbackRating {

    public static final Companion Companion = new Companion(null);

    @NotNull
    public abstract String getValue$sendbird_release();

    /** What Kotlin callers (Feedback) read as rating.value and call as FeedbackRating.from. */
    @NotNull
    public final String getValue() {
        return getValue$sendbird_release();
    }

    @Nullable
    public static FeedbackRating from(@NotNull String value) {
        // Matching is exact and case-sensitive, so "Good" yields null, not Good.INSTANCE.
        return Companion.from$sendbird_release(value);
    }

    /**
     * Private, so only the nested Good and Bad classes can extend it, which keeps the set closed.
     */
    private FeedbackRating() {
    }

    public FeedbackRating(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Good extends FeedbackRating {

        @NotNull
        public static final FeedbackRating.Good INSTANCE = new Good();

        @NotNull
        private static final String value = "good";

        private Good() {
            super(null);
        }

        @Override
        @NotNull
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public static final class Bad extends FeedbackRating {

        @NotNull
        public static final FeedbackRating.Bad INSTANCE = new Bad();

        @NotNull
        private static final String value = "bad";

        private Bad() {
            super(null);
        }

        @Override
        @NotNull
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final FeedbackRating from$sendbird_release(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // Any other string, including an empty one, falls through both checks and yields null.
            if (Intrinsics.areEqual(value, "good")) {
                return Good.INSTANCE;
            }
            if (Intrinsics.areEqual(value, "bad")) {
                return Bad.INSTANCE;
            }
            return null;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
