/*
 * Records when the custom rating dialog API was invoked and later stamps a csr value into the
 * rating dialog JSON payload. Recording and resetting the time run on the supplied executor, while
 * the payload method reads the stored time directly. Nothing is added until a time has been
 * recorded and all the feature switches are on. The csr value compares the gap between the payload
 * timestamp and the recorded time with a threshold from the rate detection configurations.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.configurations.b;
import com.instabug.library.sessionV3.configurations.e;
import com.instabug.library.sessionV3.manager.a;
import com.instabug.library.sessionV3.providers.d;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Adds csr (custom store rate mode) to the rating dialog data payload.
 */
public final class CustomRatingModeProvider implements f {
    private static final String KEY_CSR = "csr";
    private static final String MESSAGE_ERROR_CUSTOM_STORE_RATE =
            "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data";
    private static final String LOG_TAG_CORE = "IBG-Core";
    private static final String EMPTY_JSON_STRING = "{}";
    private static final int CSR_SUCCESS = 1;
    private static final int CSR_FAILURE = 2;

    private Long ratingDialogInvokedAt;
    private final d appDataProvider;
    private final e rateDetectionConfigurations;
    private final b sessionConfigurations;
    private final Executor executor;

    public CustomRatingModeProvider(d appDataProvider,
            e rateDetectionConfigurations,
            b sessionConfigurations, Executor executor) {
        this.appDataProvider = appDataProvider;
        this.rateDetectionConfigurations = rateDetectionConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        this.executor = executor;
    }

    @Override
    public void a(long timestampMicros) {
        executor.execute(() -> recordInvocationTime(timestampMicros));
    }

    private void recordInvocationTime(long timestampMicros) {
        // A time is recorded only when every rate-mode switch is on, appDataProvider.f() holds and
        // a.a.e() is non-null. Otherwise any time recorded earlier is kept.
        if (isCustomRateModeEnabled()
                && appDataProvider.f()
                && a.a.e() != null) {
            ratingDialogInvokedAt = timestampMicros;
            com.instabug.library.util.extenstions.f.b("Custom Ratting Dialog API is invoked at " + timestampMicros, LOG_TAG_CORE, false);
        }
    }

    @Override
    public String a(long timestampMicros, String ratingDialogData) {
        // The enabled check is repeated here, so turning a switch off after the invocation stops
        // csr from being added.
        if (ratingDialogInvokedAt != null && isCustomRateModeEnabled()) {
            int csr = getCsrMode(timestampMicros);
            String withCsr = addCsrToJson(ratingDialogData, csr);
            // addCsrToJson falls back to its input on failure, so a null result only comes from
            // null input and the data passes through unchanged.
            if (withCsr != null) {
                ratingDialogData = withCsr;
            }
        }
        return ratingDialogData;
    }

    @Override
    public void reset() {
        executor.execute(() -> clearInvocation());
    }

    private void clearInvocation() {
        ratingDialogInvokedAt = null;
    }

    private String addCsrToJson(String ratingDialogData, int csr) {
        try {
            // Null data starts from an empty object, so the result then holds only csr. An
            // existing csr key is overwritten.
            JSONObject object = new JSONObject(ratingDialogData != null ? ratingDialogData : EMPTY_JSON_STRING);
            object.put(KEY_CSR, csr);
            return object.toString();
        } catch (Throwable throwable) {
            String errorMessage = GenericExtKt.constructErrorMessage(
                    MESSAGE_ERROR_CUSTOM_STORE_RATE,
                    throwable
            );
            InstabugCore.reportError(throwable, errorMessage);
            InstabugSDKLogger.e(LOG_TAG_CORE, errorMessage, throwable);
            return ratingDialogData;
        }
    }

    private int getCsrMode(long timestampMicros) {
        // Example with a threshold of 500000: an invocation at 1000000 and a payload at 1600000
        // give a gap of 600000, above the threshold, so csr is 2. A payload at 1400000 gives
        // 400000 and csr 1.
        return isWithinCooldown(timestampMicros) ? CSR_FAILURE : CSR_SUCCESS;
    }

    private boolean isWithinCooldown(long timestampMicros) {
        Long invokedAt = ratingDialogInvokedAt;
        // The gap must strictly exceed the threshold. A gap exactly equal to it yields false, and
        // so csr 1.
        return timestampMicros - (invokedAt != null ? invokedAt : 0L) > rateDetectionConfigurations.b();
    }

    private boolean isCustomRateModeEnabled() {
        return sessionConfigurations.d() && rateDetectionConfigurations.isEnabled()
                && rateDetectionConfigurations.a();
    }
}
