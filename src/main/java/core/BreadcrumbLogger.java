package core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** The last steps the user took (kept for crash and bug reports), oldest dropped past 50. */
public final class BreadcrumbLogger {
    public static final BreadcrumbLogger instance = new BreadcrumbLogger();
    private static final int MAX = 50;
    private final ArrayDeque<String> crumbs = new ArrayDeque<>();

    private BreadcrumbLogger() {
    }

    public synchronized void log(String message, String time) {
        if (crumbs.size() == MAX) {
            crumbs.removeFirst();
        }
        crumbs.addLast(time + " " + message);
    }

    public synchronized List<String> getCrumbs() {
        return new ArrayList<>(crumbs);
    }
}
