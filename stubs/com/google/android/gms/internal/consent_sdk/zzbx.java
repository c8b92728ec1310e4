// Stand-in for the User Messaging Platform SDK's device helper (com.google.android.ump, not served;
// its internal class under the name the tree's o/DebugSettings, a copy of the SDK's debug settings,
// calls): zza(context) is this device's id as a test-device list holds it (the Android id, or ""
// when the device has none), zzb() tells whether the app runs on an emulator (a generic build).
// Only these two members, the ones DebugSettings calls.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class zzbx {
    private zzbx() {
    }

    public static String zza(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static boolean zzb() {
        return Build.FINGERPRINT.startsWith("generic");
    }
}
