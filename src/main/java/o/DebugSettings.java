/*
 * Holds debug options built through Builder: whether debug mode is on, and a geography code.
 * build() works out the debug flag once, so later changes to the builder do not affect a
 * DebugSettings that already exists.
 */
package o;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzbx;

import java.util.ArrayList;
import java.util.List;

public class DebugSettings {
    private final boolean debugEnabled;

    private final int geography;

    public static class Builder {
        private final Context context;
        private boolean forceDebug;

        /**
         * Starts at 0 and is copied unchanged into DebugSettings.
         */
        private int geography = 0;
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
            // Keeps the application context so the builder does not hold on to an Activity.
            this.context = context.getApplicationContext();
        }

        public DebugSettings build() {
            Context context = this.context;
            List<String> deviceIds = this.testDeviceIds;
            // Debug is on when zzbx.zzb() returns true, when the id from zzbx.zza for this context
            // is in testDeviceIds, or when forceDebug is set; any one of these is enough.
            return new DebugSettings((zzbx.zzb() || deviceIds.contains(zzbx.zza(context))) || this.forceDebug, this);
        }
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public int getGeography() {
        return this.geography;
    }

    DebugSettings(boolean debugEnabled, Builder builder) {
        this.debugEnabled = debugEnabled;
        this.geography = builder.geography;
    }
}
