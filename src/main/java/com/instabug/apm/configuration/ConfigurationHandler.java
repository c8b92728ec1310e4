package com.instabug.apm.configuration;

import org.json.JSONObject;

/** Applies one part of the features response to the APM settings, or resets it to defaults. */
public interface ConfigurationHandler {
    void parse(JSONObject config);

    void reset();
}
