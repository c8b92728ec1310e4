package core;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Named timing traces (e.g. time until a screen is fully drawn). */
public class PerformanceMonitor {
    private final Map<String, Long> started = new HashMap<>();
    private final Map<String, Long> durations = new HashMap<>();

    public synchronized void startTrace(String name) {
        started.put(name, SystemClock.elapsedRealtime());
    }

    public synchronized void stopTrace(String name) {
        Long start = started.remove(name);
        if (start != null) {
            long duration = SystemClock.elapsedRealtime() - start;
            durations.put(name, duration);
            Log.d("Perf", name + " " + duration + "ms");
        }
    }

    public synchronized boolean isRunning(String name) {
        return started.containsKey(name);
    }
}
