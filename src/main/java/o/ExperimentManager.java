/*
 * Keeps a process-wide table of experiments keyed by name and answers typed lookups from it,
 * falling back to defaults the caller supplies. All state is static. In automator or perf builds,
 * load asks a mock API for experiments. The response is indexed by name, passed through an
 * optional override DataSource, and merged into the table. setDataSource must be called before a
 * load for its transform to apply, and it accepts only the first source. clear empties the table,
 * and later loads add entries again, replacing any with the same name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;
import android.view.ViewConfiguration;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * All members are static; INSTANCE is only passed as the receiver argument of onExperimentsLoaded.
 */
public final class ExperimentManager {
    public static final ExperimentManager INSTANCE = new ExperimentManager();
    private static final Logger logger;
    /**
     * Filled by storeExperiments and emptied by clear. Every getter reads it, and a name missing
     * here makes the getter return its default.
     */
    private static HashMap<String, Experiment> experiments;
    private static Gson gson;
    /**
     * Stays null unless setDataSource accepted a source. When set, it receives each loaded batch
     * before the batch is stored.
     */
    private static DataSource overrideSource;
    /**
     * Latches after the first accepted source, so later setDataSource calls are ignored.
     */
    private static boolean overrideApplied;

    private ExperimentManager() {}

    static {
        experiments = new HashMap<>();
        gson = new Gson();
        // The logger is tagged with the name of a class resolved at runtime
        String canonicalName = ((Class) BitFlags.lookup(ViewConfiguration.getTouchSlop() >> 8, 31 - Gravity.getAbsoluteGravity(0, 0), (char) ((android.os.Process.myTid() >> 22) + 50148))).getCanonicalName();
        Intrinsics.checkNotNullExpressionValue(canonicalName, "DreamEncryption::class.java.canonicalName");
        logger = new Logger(canonicalName);
    }

    public static void setDataSource(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Accepts a source only in automator or perf builds, and only once. In any other build, or
        // after the first accepted call, this is a no-op. For example, two calls in a perf build
        // keep the first source.
        if ((!BuildFlags.isAutomatorBuild.booleanValue() && !BuildFlags.isPerfBuild.booleanValue()) || overrideApplied) {
            return;
        }
        overrideApplied = true;
        overrideSource = dataSource;
    }

    public static void load(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // In other builds load does nothing, and the table stays as it was.
        if ((BuildFlags.isAutomatorBuild.booleanValue() || BuildFlags.isPerfBuild.booleanValue())) {
            fetchMock(deviceId);
        }
    }

    private static void fetchMock(String deviceId) {
        new ApiClient().fetch(deviceId).Instrument((getUserVisibleHint) new getUserVisibleHint<ExperimentsResponse>() {
            @Override
            public void Instrument(getViewLifecycleOwnerLiveData<ExperimentsResponse> call, onCreateAnimation<ExperimentsResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Only a response for which valueOf returns true is applied. Any other response is
                // dropped without logging, and the table is unchanged.
                if (response.valueOf()) {
                    Object body = response.InstrumentAction();
                    // A null body throws NullPointerException here rather than being treated as an
                    // empty list.
                    Intrinsics.checkNotNull(body);
                    ExperimentsResponse experimentsResponse = (ExperimentsResponse) body;
                    onExperimentsLoaded(INSTANCE, experimentsResponse.getExperiments());
                }
            }

            @Override
            public void valueOf(getViewLifecycleOwnerLiveData<ExperimentsResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ExperimentManager.getLogger();
                // A failed call is only logged; experiments already in the table are kept.
                Logger.logError("DRS mock api call failed.", t);
            }
        });
    }

    public static final void onExperimentsLoaded(ExperimentManager $this, List experiments) {
        applyExperiments(experiments);
    }

    /**
     * A null list still reaches storeExperiments as an empty map. That leaves the table unchanged
     * but still passes through the override source.
     */
    private static void applyExperiments(List<Experiment> experiments) {
        Map map;
        if (experiments != null) {
            Iterable<Experiment> iterable = experiments;
            int capacity = notifyRecurse.valueOf(performFiltering.Instrument(TextViewOnReceiveContentListener.InstrumentAction(iterable, 10)), 16);
            map = new LinkedHashMap(capacity);
            // Index experiments by name; a missing name maps to the empty key
            for (Experiment experiment : iterable) {
                String name = experiment.getName();
                if (name == null) {
                    name = "";
                }
                Pair pair = new Pair(name, experiment);
                // Later duplicates win: with two experiments named A, only the second is kept
                // under A. The LinkedHashMap keeps the key in the position where it was first
                // inserted.
                map.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            map = new HashMap();
        }
        storeExperiments(map);
    }

    private static void storeExperiments(Map<String, Experiment> experiments) {
        // The source is read on each call, so a source set after a load does not touch experiments
        // already stored.
        DataSource dataSource = overrideSource;
        if (dataSource != null) {
            // Runs before the merge, so any change the source makes to the map is what gets
            // stored.
            dataSource.transform(experiments);
        }
        // Merges rather than replaces: names missing from this batch keep their older entries
        // until clear is called.
        for (Map.Entry<String, Experiment> entry : experiments.entrySet()) {
            ExperimentManager.experiments.put(entry.getKey(), entry.getValue());
        }
    }

    public static void clear() {
        experiments.clear();
    }

    public static boolean hasExperiment(String experimentName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        // Also true for a stored experiment with null data, even though the getters would then
        // return their defaults.
        return experiments.containsKey(experimentName);
    }

    public static ExperimentData getExperimentData(String experimentName, ExperimentData defaultData) {
        ExperimentData experimentData;
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Experiment experiment = (Experiment) experiments.get(experimentName);
        // The default is returned both when the name is missing and when the experiment's data is
        // null.
        if (experiment != null && (experimentData = experiment.getData()) != null) {
            defaultData = experimentData;
        }
        return defaultData;
    }

    public static boolean getBoolean(String experimentName, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        // Shortcut that reads the variable named value.
        return getBoolean(experimentName, "value", defaultValue);
    }

    public static boolean getBoolean(String experimentName, String variableName, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        Experiment experiment = (Experiment) experiments.get(experimentName);
        ExperimentData experimentData = experiment != null ? experiment.getData() : null;
        Boolean asBoolean = null;
        if (experimentData != null) {
            ExperimentVariable experimentVariable = experimentData.getVariable(variableName);
            if (experimentVariable != null) {
                asBoolean = experimentVariable.asBoolean();
            }
        }
        Boolean bool = asBoolean;
        // Falls back to the default when any link in the chain is null: no experiment, no data, no
        // variable, or a null asBoolean. For example, getBoolean("x", "flag", true) with nothing
        // stored under "x" returns true.
        return bool != null ? bool.booleanValue() : defaultValue;
    }

    public static String getString(String experimentName, String variableName, String defaultValue) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        // defaultValue must be non-null, so getString never returns null.
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Experiment experiment = (Experiment) experiments.get(experimentName);
        ExperimentData experimentData = experiment != null ? experiment.getData() : null;
        String asString = null;
        if (experimentData != null) {
            ExperimentVariable experimentVariable = experimentData.getVariable(variableName);
            if (experimentVariable != null) {
                asString = experimentVariable.asString();
            }
        }
        String string = asString;
        return string != null ? string : defaultValue;
    }

    public static double getDouble(String experimentName, String variableName, double defaultValue) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        Experiment experiment = (Experiment) experiments.get(experimentName);
        ExperimentData experimentData = experiment != null ? experiment.getData() : null;
        Number asDouble = null;
        if (experimentData != null) {
            ExperimentVariable experimentVariable = experimentData.getVariable(variableName);
            if (experimentVariable != null) {
                asDouble = experimentVariable.asDouble();
            }
        }
        Number d = asDouble;
        return d != null ? d.doubleValue() : defaultValue;
    }

    public static long getLong(String experimentName, String variableName, long defaultValue) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        Experiment experiment = (Experiment) experiments.get(experimentName);
        ExperimentData experimentData = experiment != null ? experiment.getData() : null;
        Number asLong = null;
        if (experimentData != null) {
            ExperimentVariable experimentVariable = experimentData.getVariable(variableName);
            if (experimentVariable != null) {
                asLong = experimentVariable.asLong();
            }
        }
        Number l = asLong;
        // If asLong yields a fractional Number such as 2.9, longValue truncates it to 2.
        return l != null ? l.longValue() : defaultValue;
    }


    /**
     * Never returns null. It returns a new empty HashMap when the experiment or its data is
     * missing, when parsing gives null, or when parsing throws. A thrown exception is printed, not
     * rethrown.
     */
    public static Map<String, Object> getMap(String experimentName, String variableName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");

        Map empty = (Map) (new HashMap());

        Experiment experiment = (Experiment) experiments.get(experimentName);
        if (experiment != null) {
            try {
                ExperimentData experimentData = experiment.getData();
                if (experimentData != null) {
                    // getType on the anonymous subclass gives the parser the parameterized Map
                    // type rather than a raw Map.
                    Type mapType = new newFamily<Map<String, ? extends Object>>() {
                    }.getType();
                    // Parse the variable into a map with Gson
                    Map map = (Map) gson.InstrumentAction(experimentData.getVariable(variableName), mapType);
                    // Check null value
                    if (map != null) {
                        Intrinsics.checkNotNullExpressionValue(map, "fromJson<Map<String, Any\u2026iableName), mapTypeToken)");
                        return map;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return empty;
    }

    /**
     * Follows the same fallback rules as the two-argument overload, but parses the whole
     * experiment data instead of a single variable.
     */
    public static Map<String, Object> getMap(String experimentName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");

        Map empty = (Map) (new HashMap());

        Experiment experiment = (Experiment) experiments.get(experimentName);
        if (experiment != null) {
            try {
                ExperimentData experimentData = experiment.getData();
                if (experimentData != null) {
                    Type mapType = new newFamily<Map<String, ? extends Object>>() {
                    }.getType();
                    // Parse the experiment data into a map with Gson
                    Map map = (Map) gson.InstrumentAction((ExperimentVariable) experimentData, mapType);
                    // Check null value
                    if (map != null) {
                        Intrinsics.checkNotNullExpressionValue(map, "fromJson<Map<String, Any>>(it, mapTypeToken)");
                        return map;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return empty;
    }

    public static final Logger getLogger() {
        return logger;
    }
}
