package com.app.dream11.model;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A navigation request: which screen ({@link FlowStates}) to open, with the extras it is opened
 * with. Travels in intents under the "Flow_State" extra, so it is Serializable.
 */
public class FlowState implements Serializable {
    private FlowStates flowState;
    private final HashMap<String, Serializable> extras = new HashMap<>();
    private final String wlsSlug;
    private FlowState overLayState;
    private boolean activityToBeFinished;
    private boolean taskToBeCleared;

    public FlowState(FlowStates flowState) {
        this(flowState, null, null);
    }

    public FlowState(FlowStates flowState, Map<String, Serializable> extras) {
        this(flowState, extras, null);
    }

    /** Kotlin default-arguments form: bit 2 of mask means "no extras". */
    public FlowState(FlowStates flowState, Map<String, Serializable> extras, int mask, Object marker) {
        this(flowState, (mask & 2) != 0 ? null : extras, null);
    }

    public FlowState(FlowStates flowState, Map<String, Serializable> extras, String wlsSlug) {
        this.flowState = flowState;
        this.wlsSlug = wlsSlug;
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    public FlowStates getFlowState() {
        return flowState;
    }

    public Map<String, Serializable> getExtras() {
        return extras;
    }

    public String getWlsSlug() {
        return wlsSlug;
    }

    public FlowState putExtra(String key, Serializable value) {
        extras.put(key, value);
        return this;
    }

    public void putAllExtras(Map<String, Serializable> args) {
        extras.putAll(args);
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    /** The extra under key when it is of type, else null. */
    public <T> T getExtra(String key, Class<T> type) {
        Object value = extras.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public String getString(String key) {
        Object value = extras.get(key);
        return value == null ? null : value.toString();
    }

    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }

    /** The extra as an int, 0 when absent or not a number. */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public boolean getBoolean(String key) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public double getDouble(String key) {
        Object value = extras.get(key);
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    /** The flow state this one was opened from (stored under "sourcestate"). */
    public FlowState getSourceState() {
        Object value = extras.get("sourcestate");
        return value instanceof FlowState ? (FlowState) value : null;
    }

    /** A state shown over the screen once this one is handled. */
    public FlowState getOverLayState() {
        return overLayState;
    }

    public void setOverLayState(FlowState overLayState) {
        this.overLayState = overLayState;
    }

    public boolean isActivityToBeFinished() {
        return activityToBeFinished;
    }

    public void setActivityToBeFinished(boolean activityToBeFinished) {
        this.activityToBeFinished = activityToBeFinished;
    }

    public boolean isTaskToBeCleared() {
        return taskToBeCleared;
    }

    /** The screen opens as the root of a fresh task. */
    public void clearTask() {
        this.taskToBeCleared = true;
    }

    @Override
    public String toString() {
        return "FlowState{" + flowState + ", extras=" + extras + "}";
    }
}
