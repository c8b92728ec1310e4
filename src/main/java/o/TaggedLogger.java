/*
 * Logging helper in which each instance keeps a tag taken from a String, a Class's simple name, or
 * the simple name of the object's class. The static methods send messages to common.AppLog and
 * throwables to common.CrashLogger. Kotlin null checks throw on null arguments.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedLogger {
  /**
   * Starts false, and Companion.logStackTrace does nothing while it stays false.
   */
  private static boolean debugEnabled;

  public static final TaggedLogger.Companion Companion = new TaggedLogger.Companion((byte)0);
  private String tag;

  public TaggedLogger(Object obj) {
      String name;
      Intrinsics.checkNotNullParameter(obj, "obj");
      // A String is used as is, and a Class is named by itself, so passing Foo.class gives the tag
      // "Foo", not "Class".
      if (obj instanceof String) {
         name = (String)obj;
      } else if (obj instanceof Class<?>) {
         name = ((Class)obj).getSimpleName();
         Intrinsics.checkNotNullExpressionValue(name, "{\n            obj.simpleName\n        }");
      } else {
         name = obj.getClass().getSimpleName();
         Intrinsics.checkNotNullExpressionValue(name, "{\n            obj.javaClass.simpleName\n        }");
      }

      this.tag = name;
   }

  public static final boolean isDebug() {
      return debugEnabled;
   }

  public static void debug(String log) {
      Intrinsics.checkNotNullParameter(log, "log");
      common.AppLog.log(log);
  }

  public static void error(String log) {
      Intrinsics.checkNotNullParameter(log, "log");
      common.AppLog.log(new StringBuilder("Error ").append(log).toString());
  }

  public final void log(Throwable throwable) {
      // The tag is passed only as the message, and a null throwable sends nothing.
      log(this.tag, throwable);
   }

  public static void log(String log, Throwable throwable) {
      Intrinsics.checkNotNullParameter(log, "log");
      // Only the throwable is reported; the message is null-checked but never written.
      if (throwable != null) {
         common.CrashLogger.logException(throwable);
      }
  }

  public static void log$default(TaggedLogger result, Throwable throwable, String log, int mask) {
      // Bit 2 of mask means no message was given, so it becomes the empty string before the null
      // check in log(Throwable, String).
      if ((mask & 2) != 0) {
         log = "";
      }

      log(throwable, log);
   }

  public static void log(Throwable error, String log) {
      Intrinsics.checkNotNullParameter(error, "error");
      Intrinsics.checkNotNullParameter(log, "log");
      common.CrashLogger.logException(error);
  }

  public static void trace(String log) {
      Intrinsics.checkNotNullParameter(log, "log");
  }

  public final void logDefault(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // Passes a null message with mask 2, which log$default turns into the empty string.
      log$default(this, error, null, 2);
  }

  public static final class Companion {
     private Companion() {
      }

     /**
      * The byte argument only gives this public constructor a distinct signature and is otherwise
      * ignored.
      */
     public Companion(byte marker) {
         this();
      }

     public static boolean isDebug() {
         return TaggedLogger.isDebug();
      }

     public static void logStackTrace(Throwable throwable) {
         if (isDebug()) {
            // Walks the cause chain until it reaches null, null-checking each level's stack trace
            // array.
            for (; throwable != null; throwable = throwable.getCause()) {
               Intrinsics.checkNotNullExpressionValue(throwable.getStackTrace(), "throwable.stackTrace");
            }
         }
      }
   }
}
