/*
 * Kotlin-style helpers on Throwable: render the full stack trace as a string, and attach a
 * suppressed exception through the platform implementation.
 */
package app;
import kotlin.internal.PlatformImplementationsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ThrowableUtils {
   public static final String stackTraceToString(Throwable $this$stackTraceToString) {
      Intrinsics.checkNotNullParameter($this$stackTraceToString, "<this>");
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter((Writer)sw);
      $this$stackTraceToString.printStackTrace(pw);
      // Flushing pushes any text buffered in the PrintWriter into the StringWriter before it is
      // read.
      pw.flush();
      String stackTrace = sw.toString();
      Intrinsics.checkNotNullExpressionValue(stackTrace, "sw.toString()");
      return stackTrace;
   }

   // A throwable is never added as suppressed to itself.
   public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
      Intrinsics.checkNotNullParameter($this$addSuppressed, "<this>");
      Intrinsics.checkNotNullParameter(exception, "exception");
      if ($this$addSuppressed != exception) {
         // Self-suppression is skipped because Throwable.addSuppressed rejects adding a throwable
         // to itself.
         PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
      }

   }
}
