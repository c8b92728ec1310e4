/*
 * Adds trace headers to an outgoing URLConnection. The request's current traceparent value is
 * handed to the network log wrapper, which returns header pairs, and each pair is added to the
 * connection. Any throwable raised along the way is caught, wrapped as a Kotlin Result failure and
 * reported as a non-fatal diagnostic, so header injection does not interrupt the request.
 */
package com.instabug.apm.networkinterception.utils;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.net.URLConnection;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class TraceHeaderInjectorKt {

  public static final void injectTraceIdHeader(
    URLConnection connection,
    APMNetworkLogWrapper networkLogWrapper
  ) {
    Intrinsics.checkNotNullParameter(connection, "connection");
    Intrinsics.checkNotNullParameter(networkLogWrapper, "networkLogWrapper");
    Object result;
    try {
      Result.Companion companion = Result.Companion;

      List<Pair<String, String>> injectableHeaders = networkLogWrapper.getInjectableHeader(connection.getRequestProperty("traceparent"));
      Unit unit;
      if (injectableHeaders != null) {
        // addRequestProperty appends rather than replaces, so a header that is already set keeps
        // its earlier value alongside the new one.
        for (Pair<String, String> injectableHeader : injectableHeaders) connection.addRequestProperty(injectableHeader.component1(), injectableHeader.component2());
        unit = Unit.INSTANCE;
      } else {
        unit = null;
      }
      result = unit;
    } catch (Throwable th2) {
      Result.Companion companion2 = Result.Companion;
      result = ResultKt.createFailure(th2);
    }

    // A null header list leaves a null result, which is not a failure, so nothing is reported.
    Throwable th = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
    if (th != null) {
      IBGDiagnostics.reportNonFatal(
        th,
        "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\""
      );
    }
  }
}
