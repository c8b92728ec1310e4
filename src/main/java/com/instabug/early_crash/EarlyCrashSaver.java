/*
 * Captures a crash as an EarlyCrashModel stamped with the current time and an early device state,
 * then stores it in a cache; Factory2 builds a saver wired to the cache handler from
 * EarlyCrashLocator.
 */
package com.instabug.early_crash;

import android.content.Context;

import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.di.EarlyCrashLocator;
import com.instabug.early_crash.model.EarlyCrashModel;
import com.instabug.library.model.State;
import com.instabug.library.util.TimeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EarlyCrashSaver {

    public static final class Factory2 {
        public final @NotNull EarlyCrashSaver create() {
            EarlyCrashCache cacheHandler = EarlyCrashLocator.INSTANCE.getCacheHandler();
            return new EarlyCrashSaver(cacheHandler);
        }
    }

    private final EarlyCrashCache cache;

    public EarlyCrashSaver(@NotNull EarlyCrashCache cacheHandler) {
        this.cache = cacheHandler;
    }

    /**
     * The title and threadsDetails strings are the toString of the parser's a() and b() results,
     * and context is used only by the state builder.
     */
    public void saveCrash(@NotNull com.instabug.commons.threading.a parser, @Nullable Context context) {
        long timestamp = TimeUtils.currentTimeMillis();
        String title = parser.a().toString();
        String threadsDetails = parser.b().toString();
        EarlyCrashModel diskCrash = new EarlyCrashModel(timestamp, title, threadsDetails, new State.Builder(context).buildEarlyState());

        // Mask 2 makes the helper swap the null threading for EarlyCrashThreading's default before
        // calling cache.save.
        EarlyCrashCache.EarlyCrashCacheDefaults.save(this.cache, diskCrash, null, 2, null);
    }
}
