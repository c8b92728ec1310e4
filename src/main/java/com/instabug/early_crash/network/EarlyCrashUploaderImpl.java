/*
 * Sends a cached early crash to the server and updates the cache and the crash settings according
 * to the outcome. upload checks the rate limit first: when limited, it deletes the cached entry
 * without sending. Otherwise sendRequest builds the request through the factory and registers
 * callbacks that route back to handleSuccess or handleFailure. The crash settings carry the last
 * request start time and the limited-until period across calls.
 */
package com.instabug.early_crash.network;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.threading.EarlyCrashThreading;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EarlyCrashUploaderImpl implements EarlyCrashUploader {
    private final EarlyCrashCache cacheHandler;
    private final ParameterizedFactory requestFactory;
    private final NetworkManager networkManager;
    private final com.instabug.crash.settings.a crashSettings;

    public EarlyCrashUploaderImpl(EarlyCrashCache cacheHandler, ParameterizedFactory requestFactory, NetworkManager networkManager, com.instabug.crash.settings.a crashSettings) {
        this.cacheHandler = cacheHandler;
        this.requestFactory = requestFactory;
        this.networkManager = networkManager;
        this.crashSettings = crashSettings;
    }

    /**
     * Does nothing when the factory returns null, for example when no app token resolves; the
     * cached entry then stays and neither callback runs. The start time is stored before the
     * request so it is set while the request is in flight, and handleSuccess resets it to 0.
     */
    private final void sendRequest(String id, JSONObject jsonObject, EarlyCrashThreading cacheExecMode, Function1<? super RequestResponse, Unit> callback) {
        final String requestId = id;
        final EarlyCrashThreading execMode = cacheExecMode;
        final Function1 responseCallback = callback;
        Request request = (Request) this.requestFactory.create(jsonObject);
        if (request != null) {
            this.crashSettings.setLastRequestStartedAt(TimeUtils.currentTimeMillis());
            // On success, the entry is deleted and then the caller's callback is invoked; on
            // failure, the callback is never invoked.
            this.networkManager.doRequestOnSameThread(1, request, true, new Request.Callbacks<RequestResponse, Throwable>() {
                public void reportResponse(RequestResponse requestResponse) {
                    EarlyCrashUploaderImpl.reportSuccess(EarlyCrashUploaderImpl.this, requestId, requestResponse, execMode);
                    if (responseCallback != null) {
                        responseCallback.invoke(requestResponse);
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    reportError(error);
                }

                @Override
                public void onSucceeded(RequestResponse requestResponse) {
                    reportResponse(requestResponse);
                }

                public void reportError(Throwable error) {
                    EarlyCrashUploaderImpl.reportFailure(EarlyCrashUploaderImpl.this, requestId, error, execMode);
                }
            });
        }
    }

    /**
     * Deletes the cached entry instead of keeping it for a retry, then logs the rate-limit notice
     * at debug level.
     */
    private final void handleRateLimited(String id, EarlyCrashThreading cacheExecMode) {
        this.cacheHandler.delete(id, cacheExecMode);
        Object[] formatArgs = new Object[]{"Crashes"};
        String format = String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", Arrays.copyOf(formatArgs, formatArgs.length));
        InstabugSDKLogger.d("IBG-CR", format);
    }

    private final void handleRateLimitExceeded(String id, EarlyCrashThreading cacheExecMode, RateLimitedException exception) {
        // Records the period carried by the exception in the crash settings before the entry is
        // deleted.
        this.crashSettings.setLimitedUntil(exception.getPeriod());
        handleRateLimited(id, cacheExecMode);
    }

    /**
     * Clears the cached entry and resets the stored start time to 0; a null response still logs,
     * with null in place of the response code.
     */
    private final void handleSuccess(String id, RequestResponse response, EarlyCrashThreading cacheExecMode) {
        this.cacheHandler.delete(id, cacheExecMode);
        this.crashSettings.setLastRequestStartedAt(0L);
        StringBuilder stringBuilder = new StringBuilder().append("reporting EarlyCrash request Succeeded, Response code: ");
        ExtensionsKt.logVerbose(stringBuilder.append(response != null ? Integer.valueOf(response.getResponseCode()) : null).toString());
        this.crashSettings.a(TimeUtils.currentTimeMillis());
    }

    private final void handleFailure(String id, Throwable error, EarlyCrashThreading cacheExecMode) {
        if (error instanceof RateLimitedException) {
            handleRateLimitExceeded(id, cacheExecMode, (RateLimitedException) error);
        } else {
            // Other errors are only reported; the cached entry is kept and the stored start time
            // is not reset.
            IBGDiagnostics.reportNonFatalAndLog(error, "Reporting early crash got an error " + (error != null ? error.getMessage() : null), "IBG-CR");
        }
    }

    /**
     * Static bridges that let the anonymous request callback reach the private handlers.
     */
    public static final void reportSuccess(EarlyCrashUploaderImpl uploader, String id, RequestResponse requestResponse, EarlyCrashThreading cacheExecMode) {
        uploader.handleSuccess(id, requestResponse, cacheExecMode);
    }

    public static final void reportFailure(EarlyCrashUploaderImpl uploader, String id, Throwable error, EarlyCrashThreading cacheExecMode) {
        uploader.handleFailure(id, error, cacheExecMode);
    }

    @Override
    public void upload(String id, JSONObject jsonObject, EarlyCrashThreading cacheExecMode, Function1<? super RequestResponse, Unit> callback) {
        // Holds either the success value or a Kotlin Result failure
        Object result;
        // Any exception from the rate-limit check, the factory or the network call becomes a
        // failure result, which is handed to runOrReportError with a message instead of being
        // thrown to the caller.
        try {
            if (this.crashSettings.isRateLimited()) {
                handleRateLimited(id, cacheExecMode);
            } else {
                sendRequest(id, jsonObject, cacheExecMode, callback);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ExtensionsKt.runOrReportError(result, "Error while syncing early crashes", true);
    }
}
