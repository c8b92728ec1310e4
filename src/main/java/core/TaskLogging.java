/*
 * Writes debug lines for okhttp's task runner and formats durations for them. log builds one line
 * from the queue name, a message padded to 22 columns and the task name, and sends it to the
 * TaskRunner logger at FINE level. format rounds a nanosecond count to the nearest µs, ms or s and
 * pads the result to six characters so durations line up.
 */
package core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class TaskLogging {
    public static final void log(ScheduledTask task, TaskQueue queue, String str) {
        writeLog(task, queue, str);
    }

    private static final void writeLog(ScheduledTask task, TaskQueue queue, String str) {
        TaskRunner.Companion companion = TaskRunner.Companion;
        Logger fine = TaskRunner.Companion.getLogger();
        StringBuilder sb = new StringBuilder();
        sb.append(queue.getName$okhttp());
        sb.append(' ');
        StringCompanionObject source = StringCompanionObject.INSTANCE;
        Object[] objArr = {str};
        // %-22s left-aligns the message in at least 22 characters, so the task names that follow
        // start in one column.
        String format = String.format("%-22s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        sb.append(format);
        sb.append(": ");
        sb.append(task.getName());
        fine.fine(sb.toString());
    }

    // Formats a nanosecond duration as a right-aligned, six-character string.
    public static final String format(long j) {
        StringBuilder sb;
        // Negative branches subtract half a unit and positive ones add it, so integer division
        // rounds away from zero to the nearest unit; for example, -1500 gives (-1500-500)/1000 =
        // -2, shown as "-2 µs".
        if (j <= -999500000) {
            sb = new StringBuilder();
            sb.append((j - 500000000) / 1000000000);
            sb.append(" s ");
        } else if (j <= -999500) {
            sb = new StringBuilder();
            sb.append((j - 500000) / 1000000);
            sb.append(" ms");
        } else if (j <= 0) {
            sb = new StringBuilder();
            sb.append((j - 500) / 1000);
            sb.append(" \u00b5s");
        } else if (j < 999500) {
            sb = new StringBuilder();
            sb.append((j + 500) / 1000);
            sb.append(" \u00b5s");
        } else if (j < 999500000) {
            sb = new StringBuilder();
            sb.append((j + 500000) / 1000000);
            sb.append(" ms");
        } else {
            sb = new StringBuilder();
            sb.append((j + 500000000) / 1000000000);
            // Seconds get a trailing space so that "s " is two characters wide like "ms" and "µs",
            // and the padded numbers line up.
            sb.append(" s ");
        }
        String sb2 = sb.toString();
        StringCompanionObject source = StringCompanionObject.INSTANCE;
        Object[] objArr = {sb2};
        String format = String.format("%6s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
