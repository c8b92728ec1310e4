/*
 * Declares storage for early crashes, with each operation taking an EarlyCrashThreading. A helper
 * class fills in a default threading for save and getMostRecent when a bit in a mask asks for it,
 * so callers such as the saver can pass null plus the mask instead of choosing a threading.
 */
package com.instabug.early_crash.caching;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import com.instabug.early_crash.model.EarlyCrashModel;
import com.instabug.early_crash.threading.EarlyCrashThreading;

public interface EarlyCrashCache {

    @NotNull
    public List<String> getAll(@NotNull EarlyCrashThreading z);

    Pair<String, JSONObject> getMostRecent(EarlyCrashThreading z);

    void save(EarlyCrashModel model, EarlyCrashThreading z);

    void delete(String id, EarlyCrashThreading z);

    void deleteOlder(int timestamp, EarlyCrashThreading z);

    void clear(EarlyCrashThreading z);

    JSONObject getJson(String id, EarlyCrashThreading z);


    abstract class EarlyCrashCacheDefaults {
        /**
         * Bit 2 stands for the threading argument: with i = 2 the passed threading is replaced by
         * the default, and with i = 0 it is used as given, even if null. A non-null obj throws.
         */
        public static void save(EarlyCrashCache earlyCrashCache, EarlyCrashModel earlyCrashModel, EarlyCrashThreading earlyCrashThreading, int i, Object obj) {
            if (obj != null ) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save" );
            }
            if (( i & 2 ) != 0 ) {
                earlyCrashThreading = EarlyCrashThreading.INSTANCE.getDefault();
            }
            earlyCrashCache.save(earlyCrashModel, earlyCrashThreading);
        }

        /**
         * Here threading is the first optional argument, so bit 1 selects the default.
         */
        public static Pair getMostRecent(EarlyCrashCache earlyCrashCache, EarlyCrashThreading earlyCrashThreading, int i, Object obj) {
            if (obj != null ) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMostRecent" );
            }
            if (( i & 1 ) != 0 ) {
                earlyCrashThreading = EarlyCrashThreading.INSTANCE.getDefault();
            }
            return earlyCrashCache.getMostRecent(earlyCrashThreading);
        }
    }


}
