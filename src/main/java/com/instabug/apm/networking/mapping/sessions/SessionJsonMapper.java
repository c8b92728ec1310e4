package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a feature's part of a cached session into the session's JSON. */
public interface SessionJsonMapper {
    void appendToJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException;
}
