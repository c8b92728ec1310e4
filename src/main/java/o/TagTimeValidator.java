/*
 * Stateless singleton that checks that a tag and a time string are non-null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TagTimeValidator {
    public static final TagTimeValidator INSTANCE = new TagTimeValidator();

    private TagTimeValidator() {
    }

    public static void validate(String tag, String time) {
        // validate only delegates to check.
        check(tag, time);
    }

    public static void check(String tag, String time) {
        // Only null is rejected, through Kotlin's parameter null checks; empty strings pass, and
        // no other property is checked.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(time, "time");
    }
}
