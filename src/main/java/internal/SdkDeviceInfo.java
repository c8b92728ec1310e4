package internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Device facts the payments SDK's analytics attach to every event (AnalyticsManager). Each value
 * is read from the platform when asked; a value the device cannot give is null.
 */
public final class SdkDeviceInfo {
    public static final SdkDeviceInfo INSTANCE = new SdkDeviceInfo();

    private SdkDeviceInfo() {
    }

    /** The advertising id needs Google Play services' ads client, which this build does not hold. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static String getDeviceId() {
        return Build.FINGERPRINT == null ? null : Integer.toHexString(Build.FINGERPRINT.hashCode());
    }

    public static String getBrowserVersion(Context context) {
        PackageInfo webView = WebView.getCurrentWebViewPackage();
        return webView == null ? null : webView.versionName;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }

    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String getMobile() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReadableModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getNetworkProvider(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }
}
