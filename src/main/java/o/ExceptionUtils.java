/*
 * Renders an exception's printed stack trace into a String by printing into a PrintWriter over a
 * StringWriter and closing both, inner writer first.
 */
package o;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionUtils {
    public static final String stackTraceToString(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "<this>");
        StringWriter stringWriter = new StringWriter();
        Throwable writerCause = null;
        String stackTrace;
        try {
            PrintWriter printWriter = new PrintWriter(stringWriter);
            Throwable printerCause = null;
            try {
                exc.printStackTrace(printWriter);
            } catch (Throwable e) {
                printerCause = e;
                throw e;
            } finally {
                // Closing the PrintWriter flushes it before the text is read; any failure from
                // printing is passed along so a close error does not hide it.
                CloseableKt.closeFinally(printWriter, printerCause);
            }
            stackTrace = stringWriter.toString();
        } catch (Throwable e) {
            writerCause = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(stringWriter, writerCause);
        }
        Intrinsics.checkNotNullExpressionValue(stackTrace, "StringWriter().use { str…stringWriter.toString()\n}");
        return stackTrace;
    }
}
