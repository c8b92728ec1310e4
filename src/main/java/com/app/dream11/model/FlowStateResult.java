package com.app.dream11.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** What a screen opened for a result hands back: success and its extras. */
public class FlowStateResult implements Serializable {
    private final boolean success;
    private final HashMap<String, Serializable> extras = new HashMap<>();

    public FlowStateResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void putExtra(String key, Serializable value) {
        extras.put(key, value);
    }

    public Map<String, Serializable> getExtras() {
        return extras;
    }
}
