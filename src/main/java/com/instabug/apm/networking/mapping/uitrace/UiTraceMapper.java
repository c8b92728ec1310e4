package com.instabug.apm.networking.mapping.uitrace;

import java.util.List;

import org.json.JSONArray;

/** Turns a cached session's UI traces into the "uil" array of the sessions request. */
public interface UiTraceMapper {
    JSONArray mapUiTraces(List uiTraces);
}
