package com.instabug.bganr;

import com.instabug.commons.configurations.CommonsConfigurations;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * [CommonsConfigurations] listener that updates the BG ANR gate provider
 * from the `crashes.bg_anr` field of a features-response payload.
 *
 * On a payload without `crashes` or `bg_anr`, the provider is left untouched.
 * A `null` payload is likewise a no-op.
 *
 * @param provider the BG ANR gate provider whose availability will be updated.
 */
public final class BgAnrConfigurationsListener implements CommonsConfigurations {

    public BgAnrConfigurationsListener(BgAnrFeatureGate provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public void parse(String str) {
        try {
            JSONObject crashesSection = str != null ? new JSONObject(str).optJSONObject("crashes") : null;
            if (crashesSection != null) {
                // The has check matters because optBoolean returns false for a missing key.
                // Without it, a payload that omits bg_anr would switch the gate off.
                if (!crashesSection.has("bg_anr")) {
                    crashesSection = null;
                }
                if (crashesSection != null) {
                    // A present value that org.json cannot read as a boolean also gives false.
                    boolean optBoolean = crashesSection.optBoolean("bg_anr");
                    provider.setAvailable(optBoolean);
                }
            }
        } catch (Throwable e) {
            // Malformed JSON lands here and is reported and logged under IBG-CR, and the gate
            // keeps its previous value.
            Result.Companion instrument = Result.Companion;
            Throwable exception = ((Result.Failure) ResultKt.createFailure(e)).exception;
            if (exception != null) {
                String message = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", exception);
                InstabugCore.reportError(exception, message);
                InstabugSDKLogger.e("IBG-CR", message, exception);
            }
        }
    }

    @Override
    public void clear() {
    }

    private final BgAnrFeatureGate provider;
}
