/*
 * Converts a list of WebView trace models into a JSON array of short-keyed objects for syncing.
 * map casts its input to the list and delegates to toJsonArray, which maps each trace through
 * toJson. Any error during mapping is reported as a non-fatal and turns the whole result into
 * null.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewTraceMapper implements Mapper {
  private final JSONObject toJson(WebViewTraceModel visitedTrace) throws JSONException {
    JSONObject json = new JSONObject();
    json.put("u", visitedTrace.getUrl());
    json.put("st", visitedTrace.getStartTime());
    json.put("dmus", visitedTrace.getDurationMicros());
    json.put("fsc", visitedTrace.getFullScreen());
    String vitals = visitedTrace.getVitals();

    if (vitals != null) {
      // Blank vitals are skipped. Non-blank vitals must be valid JSON object text; otherwise the
      // JSONException propagates and toJsonArray returns null for the entire list.
      if (StringsKt.isBlank(vitals))
        vitals = null;

      if (vitals != null) {
        json.put("vtl", new JSONObject(vitals));
      }
    }

  return json;
  }

  public JSONArray toJsonArray(List<WebViewTraceModel> visitedTraces) {
    Object result;
    try {
      Result.Companion companion = Result.Companion;

      // A null or empty list yields null rather than an empty array.
      WebViewTraceMapper mapper = visitedTraces != null && !visitedTraces.isEmpty() ? this : null;

      JSONArray jSONArray = null;
      if (mapper != null) {
        jSONArray = new JSONArray();

        if (visitedTraces != null) {
          for (WebViewTraceModel visitedTrace : visitedTraces) {
            // A null trace adds a null entry, which keeps positions aligned with the input list.
            JSONObject json = visitedTrace != null ? mapper.toJson(visitedTrace) : null;
            jSONArray.put(json);
          }
        }
      }
      result = jSONArray;
    } catch (Throwable th) {
      Result.Companion companion2 = Result.Companion;
      result = ResultKt.createFailure(th);
    }

    Throwable th2 = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
    if (th2 != null) {
      IBGDiagnostics.reportNonFatal(th2, "Error occurred while syncing WebViewTraces");
    }

    return (JSONArray) ((result instanceof Result.Failure) ? null : result);
  }

  @Override
  public Object map(Object data) {
    return toJsonArray(
      (List<WebViewTraceModel>) data
    );
  }
}
