package com.instabug.library.diagnostics.mappers;

import kotlin.Pair;

/** Builds one diagnostics request parameter, paired with whether there was nothing to send. */
public interface DiagnosticsRequestMapper {
    Pair buildRequest() throws org.json.JSONException;
}
