/*
 * Forwards each sent-crash notification to the user-registered crash metadata callback.
 * onCrashSent queues the work as an IO task, and that task calls the user callback only when the
 * crash configuration enables it and a callback is registered. Errors from the configuration
 * lookup or from the user callback are caught and logged instead of propagating.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.configurations.CrashConfiguration;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.Result;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CrashSentDispatcher implements OnCrashSentCallback {
    public static final CrashSentDispatcher INSTANCE = new CrashSentDispatcher();

    private CrashSentDispatcher() {

    }

    private final CrashConfiguration getCrashConfigurations() {
        return CrashLocator.getCrashConfigurations();
    }

    private final OnCrashSentCallback getUserCrashMetadataCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetaData) {
        Intrinsics.checkNotNullParameter(crashMetaData, "crashMetaData");
        // Runs the dispatch as an IO pool task rather than on the calling thread.
        PoolProvider.postIOTask(() -> dispatchCallback(crashMetaData));
    }

    private static final void dispatchCallback(CrashMetadata crashMetaData) {
        Intrinsics.checkNotNullParameter(crashMetaData, "$crashMetaData");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            CrashSentDispatcher dispatcher = INSTANCE;
            boolean enabled = dispatcher.getCrashConfigurations().isCrashMetaDataCallbackEnabled();
            Unit unit = null;
            // Nulling the dispatcher when the feature is disabled skips the callback lookup below;
            // the result then stays null, which counts as success.
            if (!enabled) {
                dispatcher = null;
            }
            if (dispatcher != null) {
                OnCrashSentCallback userCrashMetadataCallback = dispatcher.getUserCrashMetadataCallback();
                if (userCrashMetadataCallback != null) {
                    userCrashMetadataCallback.onCrashSent(crashMetaData);
                    unit = Unit.INSTANCE;
                }
            }
            result = unit;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // Only the Result.Failure built in the catch carries an exception; a null or Unit result
        // means nothing is logged.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", error);
        }
    }
}
