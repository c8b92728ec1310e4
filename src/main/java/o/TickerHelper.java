/*
 * Runs a shared one-second tick. start() spawns a thread that sleeps a second and then posts
 * tickAction to a main-looper Handler, which calls onTick on a snapshot of the listeners. stop()
 * clears the listeners, lowers running and drops the handler, and the thread exits at its next
 * check. addListener never starts the ticker, so start() must be called separately.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TickerHelper {
    public static final TickerHelper INSTANCE;
    private static final Runnable tickAction;
    private static volatile boolean running;
    private static final List<Listener> listeners = Collections.synchronizedList(new ArrayList());
    private static volatile Handler handler = null;
    private static volatile Thread tickerThread = null;

    public interface Listener {
        void onTick();
    }

    public static final void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A listener already added is not added twice, so it gets one tick a second.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    // Removes one listener; the ticker stops once none is left.
    public static final synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stop();
        }
    }

    static {
        TickerHelper tickerHelper = new TickerHelper();
        INSTANCE = tickerHelper;
        tickAction = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TickerHelper.notifyListeners();
            }
        };
    }

    public static final synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        // Every start creates a new handler and thread and replaces tickerThread, so a thread from
        // an earlier start no longer counts as current.
        handler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TickerHelper.runTicker();
            }
        });
        tickerThread = thread;
        thread.start();
    }

    // Posts a tick to the main thread once a second while running.
    private static final void runTicker() {
        try {
            // Checking tickerThread as well as running ends an old thread after a stop() followed
            // by start(), even though running is true again.
            while (running && tickerThread == Thread.currentThread()) {
                Thread.sleep(1000L);
                Handler currentHandler = handler;
                // Checked again after the sleep so that a thread replaced during that second posts
                // no tick.
                if (currentHandler != null && tickerThread == Thread.currentThread()) {
                    currentHandler.post(tickAction);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final void notifyListeners() {
        List<Listener> currentListeners;
        synchronized (listeners) {
            // The copy is taken under the list's lock, so onTick may add or remove listeners
            // without disturbing this loop.
            currentListeners = new ArrayList<>(listeners);
        }
        Intrinsics.checkNotNullExpressionValue(currentListeners, "listeners");
        for (Listener listener : currentListeners) {
            listener.onTick();
        }
    }

    public static final synchronized void stop() {
        // Drops every listener, so any listener must be added again after a restart.
        listeners.clear();
        running = false;
        Handler currentHandler = handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacks(tickAction);
        }
        handler = null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private TickerHelper() {
    }
}
