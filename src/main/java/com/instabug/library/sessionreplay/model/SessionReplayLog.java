package com.instabug.library.sessionreplay.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session-replay log entry (the served SDK's is its obfuscated model.a, whose Kotlin methods declare
 * no checked exception): its type key, which LogTypeHelper maps to a numeric code, and its JSON form.
 */
public interface SessionReplayLog {
    String getLogType();

    JSONObject getSrJsonRep() throws JSONException;
}
