// Stand-in for the User Messaging Platform SDK's device-id helper (com.google.android.ump, not
// served; its internal class under the name the SDK gives it), for the tree's o/DebugSettings (a copy
// of the SDK's ConsentDebugSettings): zza(context) is this device's hashed id as test-device lists
// hold it (the upper-case MD5 hex of the Android id, or of "emulator" on an emulator or without an
// id), worked out once and kept; zzb() tells whether the app runs on an emulator. Only these two
// members, the ones DebugSettings calls.
package com.google.android.gms.internal.consent_sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class zzbx {
    private static String hashedId;

    private zzbx() {
    }

    public static synchronized String zza(Context context) {
        if (hashedId == null) {
            ContentResolver resolver = context.getContentResolver();
            String androidId = resolver == null ? null : Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
            hashedId = md5Hex(androidId == null || zzb() ? "emulator" : androidId);
        }
        return hashedId;
    }

    public static boolean zzb() {
        String fingerprint = Build.FINGERPRINT;
        String model = Build.MODEL;
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    private static String md5Hex(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
