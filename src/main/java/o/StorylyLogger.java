/*
 * Provides static debug and error logging entry points through a shared Logger INSTANCE. Both
 * methods null-check the message and the tag and then build a tag prefixed with [Storyly].
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StorylyLogger {

    public static final Logger INSTANCE = new Logger();

    public static final class Logger {
        // bit 2 of the mask selects the default (empty) tag
        public static void logDebug(String message, int i) {
            String tag;
            if ((i & 2) != 0) {
                tag = "";
            } else {
                tag = null;
            }
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.stringPlus("[Storyly] ", tag);
        }

        /**
         * Same flag handling and checks as logDebug.
         */
        public static void logError(String message, int i) {
            String tag;
            if ((i & 2) != 0) {
                tag = "";
            } else {
                tag = null;
            }
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.stringPlus("[Storyly] ", tag);
        }
    }
}
