/*
 * Builds a thread that runs a Kotlin block, applying optional daemon, priority, name and context
 * class loader settings, and starts it on request.
 */
package o;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadHelper {
    /**
     * Each set bit in defaultsMask replaces its argument with a default: 1 gives start true, 2
     * gives daemon false, 4 and 8 give a null class loader and null name, and 16 gives priority
     * -1. For mask 24, name and priority are ignored while start, daemon and loader are used as
     * given.
     */
    public static Thread startThread$default(boolean start, boolean daemon, ClassLoader classLoader, String name, int priority, Function0 block, int defaultsMask) {
        return createThread((defaultsMask & 1) != 0 ? true : start, (defaultsMask & 2) != 0 ? false : daemon,
                (defaultsMask & 4) != 0 ? null : classLoader, (defaultsMask & 8) != 0 ? null : name,
                (defaultsMask & 16) != 0 ? -1 : priority, block);
    }

    public static final Thread createThread(boolean start, boolean daemon, ClassLoader classLoader, String name, int priority, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        if (daemon) {
            thread.setDaemon(true);
        }
        // Priorities of zero or below, including the -1 default, leave the priority the thread
        // inherited unchanged.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (classLoader != null) {
            thread.setContextClassLoader(classLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }
}
