package com.instabug.apm.networkinterception.utils;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.net.URLConnection;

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

      Pair<String, String> injectableHeader = networkLogWrapper.getInjectableHeader();
      Unit unit;
      if (injectableHeader != null) {
        connection.addRequestProperty(injectableHeader.component1(), injectableHeader.component2());
        unit = Unit.INSTANCE;
      } else {
        unit = null;
      }
      result = Result.constructor_impl(unit);
    } catch (Throwable th2) {
      Result.Companion companion2 = Result.Companion;
      result = Result.constructor_impl(ResultKt.createFailure(th2));
    }

    Throwable th = Result.exceptionOrNull_impl(result);
    if (th != null) {
      IBGDiagnostics.reportNonFatal(
        th,
        "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\""
      );
    }
  }
}
