/*
 * Sends one React event telling whether any of a list of experiments returns different variants
 * from two getVariant lookups with swapped flags. setExperimentNames and start each set a static
 * flag and call notifyIfChanged. The event goes out only after both have been called, in either
 * order. After that, changeSent stops any further event for the rest of the process. All state is
 * static, and the INSTANCE object carries none of it.
 */
package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExperimentChangeNotifier {
    public static final ExperimentChangeNotifier INSTANCE = new ExperimentChangeNotifier();

    private static ArrayList<String> pendingExperiments = new ArrayList<>();
    private static boolean changeSent;
    private static boolean experimentsLoaded;
    private static boolean hasStarted;

    private ExperimentChangeNotifier() {
    }

    // Once the experiment names are set and start() was called, reports once whether any experiment's variant changed.
    private static void notifyIfChanged() {
        try {
            if (experimentsLoaded && hasStarted && !changeSent) {
                // The service is fetched on each attempt instead of being cached. Any Throwable,
                // including one from this lookup, is passed to CrashReporter and no event is sent.
                RemoteExperimentService remoteExperimentServiceInterface = ServiceFactory.getInstance().experimentServices.get().getRemoteExperimentService();
                boolean unchanged = true;
                Iterator<String> iterator = pendingExperiments.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String experimentName = iterator.next();
                        JsonObject ampli = remoteExperimentServiceInterface.getVariant(experimentName, true, false);
                        JsonObject remoteAmpli = remoteExperimentServiceInterface.getVariant(experimentName, false, true);
                        // Once unchanged turns false it stays false, but every remaining name is
                        // still queried. Two null variants count as equal, and one null against
                        // one non-null counts as a change.
                        if (!unchanged || !(remoteAmpli == null ? ampli == null : remoteAmpli.equals(ampli))) {
                            unchanged = false;
                        }
                    } else {
                        WritableNativeMap writableNativeMap = new WritableNativeMap();
                        writableNativeMap.putBoolean("hasExperimentChanged", !unchanged);
                        // The flag is set before emitting, so a failure inside emit is reported
                        // but never retried.
                        changeSent = true;
                        ReactEventEmitter.emit(DreamApplication.getInstance().getReactContext(), "matchCenterPromotionalCardEvent", new ReactEvents.Params.MapParams(writableNativeMap), true);
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            CrashReporter.report(throwable);
        }
    }

    public static void setExperimentNames(ArrayList<String> experimentNames) {
        // Replaces the list instead of appending to it. Names set after the event was sent are
        // stored but never checked.
        pendingExperiments.clear();
        pendingExperiments.addAll(experimentNames);
        experimentsLoaded = true;
        notifyIfChanged();
    }

    public static void start() {
        hasStarted = true;
        notifyIfChanged();
    }
}
