/*
 * Routes every logging call through one shared LoggingDelegate and checks the level before doing
 * any work. Each verbose, debug, info, warn, error and errorMessage overload asks whether its
 * level is loggable, from 2 for verbose up to 6 for error. Only then does it build the text with
 * formatMessage and pick a tag: the given string, or for Class overloads the class's simple name
 * from tagOf. Throwable overloads hand the exception to the delegate along with the text. Some
 * error and errorMessage overloads write through the delegate's wtf rather than e.
 */
package o;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.common.logging.LoggingDelegate;

public class AppLogger {
    /**
     * Single delegate used by all methods. It is set once, when the class loads, so every check
     * and write goes to the same FLog default instance.
     */
    private static LoggingDelegate delegate = FLogDefaultLoggingDelegate.getInstance();

    /**
     * Exposes the delegate's level check so callers can skip costly work of their own before
     * logging.
     */
    public static boolean isLoggable(int i) {
        return delegate.isLoggable(i);
    }

    public static void verbose(String str, String str2, Object obj) {
        // The check comes first so formatMessage runs only when the message will be written; below
        // verbose level the call costs one delegate query.
        if (delegate.isLoggable(2)) {
            delegate.v(str, formatMessage(str2, obj));
        }
    }

    public static void verbose(String str, String str2, Object obj, Object obj2) {
        if (delegate.isLoggable(2)) {
            delegate.v(str, formatMessage(str2, obj, obj2));
        }
    }

    public static void verbose(String str, String str2, Object obj, Object obj2, Object obj3) {
        if (delegate.isLoggable(2)) {
            delegate.v(str, formatMessage(str2, obj, obj2, obj3));
        }
    }

    public static void verbose(String str, String str2, Object obj, Object obj2, Object obj3, Object obj4) {
        if (delegate.isLoggable(2)) {
            delegate.v(str, formatMessage(str2, obj, obj2, obj3, obj4));
        }
    }

    /**
     * Class overloads take their tag from tagOf instead of from a caller-supplied string.
     */
    public static void verbose(Class<?> cls, String str) {
        if (delegate.isLoggable(2)) {
            delegate.v(tagOf(cls), str);
        }
    }

    public static void verbose(Class<?> cls, String str, Object obj) {
        if (delegate.isLoggable(2)) {
            delegate.v(tagOf(cls), formatMessage(str, obj));
        }
    }

    public static void verbose(Class<?> cls, String str, Object obj, Object obj2) {
        if (delegate.isLoggable(2)) {
            delegate.v(tagOf(cls), formatMessage(str, obj, obj2));
        }
    }

    public static void verbose(Class<?> cls, String str, Object obj, Object obj2, Object obj3) {
        // Unlike its neighbours, this overload goes through isLoggable and verbose(Class, String),
        // so the level is checked twice; the output is the same.
        if (isLoggable(2)) {
            verbose(cls, formatMessage(str, obj, obj2, obj3));
        }
    }

    public static void verbose(Class<?> cls, String str, Object obj, Object obj2, Object obj3, Object obj4) {
        if (delegate.isLoggable(2)) {
            delegate.v(tagOf(cls), formatMessage(str, obj, obj2, obj3, obj4));
        }
    }

    /**
     * With varargs the caller builds the argument array before the level check runs, whereas the
     * fixed-arity overloads build it only after the check passes.
     */
    public static void verbose(String str, String str2, Object... objArr) {
        if (delegate.isLoggable(2)) {
            delegate.v(str, formatMessage(str2, objArr));
        }
    }

    public static void verbose(Class<?> cls, String str, Object... objArr) {
        if (delegate.isLoggable(2)) {
            delegate.v(tagOf(cls), formatMessage(str, objArr));
        }
    }

    /**
     * There is no formatting here, so a '%' in the text is logged as is; the Object overloads
     * would read it as a format specifier.
     */
    public static void debug(String str, String str2) {
        if (delegate.isLoggable(3)) {
            delegate.d(str, str2);
        }
    }

    public static void debug(String str, String str2, Object obj) {
        if (delegate.isLoggable(3)) {
            delegate.d(str, formatMessage(str2, obj));
        }
    }

    public static void debug(String str, String str2, Object obj, Object obj2) {
        if (delegate.isLoggable(3)) {
            delegate.d(str, formatMessage(str2, obj, obj2));
        }
    }

    public static void debug(Class<?> cls, String str, Object obj) {
        if (delegate.isLoggable(3)) {
            delegate.d(tagOf(cls), formatMessage(str, obj));
        }
    }

    public static void debug(Class<?> cls, String str, Object... objArr) {
        if (delegate.isLoggable(3)) {
            delegate.d(tagOf(cls), formatMessage(str, objArr));
        }
    }

    /**
     * The throwable goes to the delegate's d along with the message, which is not formatted.
     */
    public static void debug(String str, String str2, Throwable th) {
        if (delegate.isLoggable(3)) {
            delegate.d(str, str2, th);
        }
    }

    /**
     * Info calls check level 4 and write through the delegate's i.
     */
    public static void info(String str, String str2) {
        if (delegate.isLoggable(4)) {
            delegate.i(str, str2);
        }
    }

    public static void info(String str, String str2, Object obj) {
        if (delegate.isLoggable(4)) {
            delegate.i(str, formatMessage(str2, obj));
        }
    }

    public static void info(String str, String str2, Object obj, Object obj2) {
        if (delegate.isLoggable(4)) {
            delegate.i(str, formatMessage(str2, obj, obj2));
        }
    }

    public static void info(String str, String str2, Object obj, Object obj2, Object obj3) {
        if (delegate.isLoggable(4)) {
            delegate.i(str, formatMessage(str2, obj, obj2, obj3));
        }
    }

    public static void info(String str, String str2, Object obj, Object obj2, Object obj3, Object obj4) {
        if (delegate.isLoggable(4)) {
            delegate.i(str, formatMessage(str2, obj, obj2, obj3, obj4));
        }
    }

    public static void info(String str, String str2, Object... objArr) {
        if (delegate.isLoggable(4)) {
            delegate.i(str, formatMessage(str2, objArr));
        }
    }

    /**
     * Warn calls check level 5 and write through the delegate's w.
     */
    public static void warn(String str, String str2) {
        if (delegate.isLoggable(5)) {
            delegate.w(str, str2);
        }
    }

    public static void warn(Class<?> cls, String str) {
        if (delegate.isLoggable(5)) {
            delegate.w(tagOf(cls), str);
        }
    }

    public static void warn(String str, String str2, Object... objArr) {
        if (delegate.isLoggable(5)) {
            delegate.w(str, formatMessage(str2, objArr));
        }
    }

    /**
     * The throwable comes before the format string so the varargs can stay last; it reaches w
     * after the message is formatted.
     */
    public static void warn(String str, Throwable th, String str2, Object... objArr) {
        if (delegate.isLoggable(5)) {
            delegate.w(str, formatMessage(str2, objArr), th);
        }
    }

    public static void warn(Class<?> cls, String str, Object... objArr) {
        if (delegate.isLoggable(5)) {
            delegate.w(tagOf(cls), formatMessage(str, objArr));
        }
    }

    public static void warn(Class<?> cls, Throwable th, String str, Object... objArr) {
        // Formats first, then reuses warn(Class, String, Throwable), which checks level 5 again
        // before writing.
        if (isLoggable(5)) {
            warn(cls, formatMessage(str, objArr), th);
        }
    }

    public static void warn(String str, String str2, Throwable th) {
        if (delegate.isLoggable(5)) {
            delegate.w(str, str2, th);
        }
    }

    public static void warn(Class<?> cls, String str, Throwable th) {
        if (delegate.isLoggable(5)) {
            delegate.w(tagOf(cls), str, th);
        }
    }

    /**
     * Error calls check level 6 and write through the delegate's e, except for the overloads below
     * that call wtf.
     */
    public static void error(String str, String str2) {
        if (delegate.isLoggable(6)) {
            delegate.e(str, str2);
        }
    }

    public static void error(Class<?> cls, String str) {
        if (delegate.isLoggable(6)) {
            delegate.e(tagOf(cls), str);
        }
    }

    public static void error(String str, String str2, Object... objArr) {
        if (delegate.isLoggable(6)) {
            delegate.e(str, formatMessage(str2, objArr));
        }
    }

    public static void error(Class<?> cls, String str, Object... objArr) {
        if (delegate.isLoggable(6)) {
            delegate.e(tagOf(cls), formatMessage(str, objArr));
        }
    }

    public static void error(Class<?> cls, Throwable th, String str, Object... objArr) {
        if (delegate.isLoggable(6)) {
            delegate.e(tagOf(cls), formatMessage(str, objArr), th);
        }
    }

    /**
     * This overload writes through e, while error(String, String, Throwable) further down writes
     * through wtf; choose by the delegate method wanted.
     */
    public static void errorMessage(String str, String str2, Throwable th) {
        if (delegate.isLoggable(6)) {
            delegate.e(str, str2, th);
        }
    }

    public static void error(Class<?> cls, String str, Throwable th) {
        if (delegate.isLoggable(6)) {
            delegate.e(tagOf(cls), str, th);
        }
    }

    /**
     * Same level 6 check as error, but the message goes to the delegate's wtf.
     */
    public static void errorMessage(String str, String str2) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(str, str2);
        }
    }

    public static void errorMessage(String str, String str2, Object... objArr) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(str, formatMessage(str2, objArr));
        }
    }

    public static void error(String str, String str2, Throwable th) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(str, str2, th);
        }
    }

    public static void errorMessage(Class<?> cls, String str, Throwable th) {
        if (delegate.isLoggable(6)) {
            delegate.wtf(tagOf(cls), str, th);
        }
    }

    /**
     * A null Locale means String.format applies no localization. For example, ("%d of %s", 3, "x")
     * gives "3 of x". Too few arguments throw MissingFormatArgumentException; extra arguments are
     * ignored.
     */
    private static String formatMessage(String str, Object... objArr) {
        return String.format(null, str, objArr);
    }

    /**
     * The simple name drops the package, so o.AppLogger becomes "AppLogger"; a null class throws
     * NullPointerException.
     */
    private static String tagOf(Class<?> cls) {
        return cls.getSimpleName();
    }
}
