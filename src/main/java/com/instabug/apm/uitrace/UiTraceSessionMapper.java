/*
 * Adds a "uis" object to a session's JSON when the session has UI traces or any dropped traces.
 * appendToJson maps a non-empty UI trace list through the injected UiTraceMapper into "uil".
 * writeCounters then adds the device and WebView dropped counts from the session's flow counter.
 * Each count is written only when it is non-zero, so a missing key means zero.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.FlowCounterModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UiTraceSessionMapper implements SessionJsonMapper {
  private final UiTraceMapper uiTraceMapper;

  public UiTraceSessionMapper(UiTraceMapper mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    this.uiTraceMapper = mapper;
  }

  private final void writeCounters(JSONObject sessionJson, SessionCacheModel model)
    throws JSONException {
    writeDeviceCounters(sessionJson, model);
    writeWebViewCounters(sessionJson, model);
  }

  private final void writeDeviceCounters(JSONObject sessionJson, SessionCacheModel model)
    throws JSONException {
    FlowCounterModel counters = model.getFlowCounter();
    if (counters != null) {
      Number number;
      Object obj = null;
      Number d_crl = counters.getRequestLimitDroppedCount();
      // Zero is turned into null so that the key is omitted. For example, 3 requests dropped by
      // the request limit writes dcrl=3, while 0 writes nothing.
      if (d_crl.intValue() == 0) {
        d_crl = null;
      }
      if (d_crl != null) {
        number = d_crl;
        sessionJson.put("dcrl", number.intValue());
      }

      List uiTraces = model.getUiTraces();
      // The store-limit count is computed from the number of UI traces kept, which is 0 when the
      // list is null.
      Number d_csl = counters.getStoreLimitDroppedCount(uiTraces != null ? uiTraces.size() : 0);
      if (d_csl.intValue() == 0) {
        d_csl = (Number) obj;
      }
      if (d_csl != null) {
        sessionJson.put("dcsl", d_csl.intValue());
      }
    }
  }

  private final void writeWebViewCounters(JSONObject sessionJson, SessionCacheModel model)
    throws JSONException {
    Number number;
    FlowCounterModel counters = model.getFlowCounter();
    if (counters != null) {
      Object obj = null;
      Number wv_dcrl = counters.getWebViewRequestLimitDroppedCount();
      if (wv_dcrl.intValue() == 0) {
        wv_dcrl = null;
      }
      if (wv_dcrl != null) {
        int i = wv_dcrl.intValue();
        sessionJson.put("wv_dcrl", i);
      }

      // The WebView store-limit count depends on the session's WebView trace count, in the same
      // way that dcsl depends on the UI trace count.
      Number wv_dcsl = counters.getWebViewStoreLimitDroppedCount(model.getWebViewTracesCount());
      if (wv_dcsl.intValue() != 0) {
        number = wv_dcsl;
      } else {
        number = (Number) obj;
      }
      if (number != null) {
        int i1 = number.intValue();
        sessionJson.put("wv_dcsl", i1);
      }
    }
  }

  @Override
  public void appendToJson(SessionCacheModel model, JSONObject sessionJsonObject)
    throws JSONException {
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(sessionJsonObject, "sessionJsonObject");
    JSONArray jSONArray = null;
    List list = model.getUiTraces();
    if (list != null) {
      Intrinsics.checkNotNullExpressionValue(list, "it");
      // An empty list is treated as absent, so an empty "uil" array is never produced.
      if (!(!list.isEmpty())) {
        list = null;
      }
      if (list != null) {
        jSONArray = uiTraceMapper.mapUiTraces(list);
      }
    }
    FlowCounterModel flowCounterModel = model.getFlowCounter();
    int i = flowCounterModel != null ? flowCounterModel.getTotalDroppedCount() : 0;
    // The "uis" object is created only when there is something to report: a positive total dropped
    // count or mapped traces. For example, zero drops and an empty trace list leave the session
    // JSON unchanged.
    JSONObject uiTraceJson = (i > 0 || jSONArray != null) ? new JSONObject() : null;
    if (uiTraceJson != null) {
      writeCounters(uiTraceJson, model);
      if (jSONArray != null) {
        uiTraceJson.put("uil", jSONArray);
      }
      sessionJsonObject.put("uis", uiTraceJson);
    }
  }
}
