/*
 * Starts automatic in-app purchase logging, but only after init has run: init sets a shared flag
 * and then calls register, and register does nothing while that flag is false. register uses the
 * newer auto-logger when the manifest declares Play Billing major version 2 or higher and the
 * IapLoggingLib2 feature is on. Otherwise it uses the activity-lifecycle tracker. Each method
 * first checks CrashShieldHandler and hands any Throwable to it, so failures are absorbed rather
 * than thrown to callers.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.FacebookSdk;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingSupport {
    public static final BillingSupport INSTANCE;
    /**
     * Only init sets this to true, so a register call made before init returns without starting
     * any logger.
     */
    private static final AtomicBoolean initialized;

    static {
	BillingSupport billingSupport;
        INSTANCE = billingSupport = new BillingSupport();
        initialized = new AtomicBoolean(false);
    }

    private BillingSupport() {
    }

    public static final void init() {
        if (CrashShieldHandler.isObjectCrashing(BillingSupport.class)) {
            return;
        }
        try {
            initialized.set(true);
            BillingSupport.register();
        }
        catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, BillingSupport.class);
        }
    }

    public static final void register() {
        if (CrashShieldHandler.isObjectCrashing(BillingSupport.class)) {
            return;
        }
        try {
            boolean isInitialized = initialized.get();
            if (!isInitialized) {
                return;
            }
            // Both checks must pass for the newer logger; if either fails, the lifecycle tracker
            // in the else branch is started instead.
            if (INSTANCE.isPlayBillingV2() && FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                InAppPurchaseAutoLogger billingRegistry = InAppPurchaseAutoLogger.INSTANCE;
                FacebookSdk billingContext = FacebookSdk.INSTANCE;
                InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext());
            } else {
                InAppPurchaseActivityLifecycleTracker billingFallback = InAppPurchaseActivityLifecycleTracker.INSTANCE;
                InAppPurchaseActivityLifecycleTracker.startIapLogging();
            }
        }
        catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, BillingSupport.class);
        }
    }

    /* True when the Play Billing library declared in the manifest meta-data is version 2 or newer */
    private final boolean isPlayBillingV2() {
        boolean disabled = CrashShieldHandler.isObjectCrashing(this);
        boolean supported = false;
        if (disabled) {
            return false;
        }
        try {
            FacebookSdk billingContext = FacebookSdk.INSTANCE;
            Context context = FacebookSdk.getApplicationContext();
            // 128 is PackageManager.GET_META_DATA, which is needed so that metaData is filled in
            // for the version lookup below.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            String version;
            if (applicationInfo != null && (version = applicationInfo.metaData.getString("com.google.android.play.billingclient.version")) != null) {
                // Only the part before the first dot is parsed: "4.0.1" splits into ["4","0","1"]
                // and gives 4, so the result is true; "1.1" gives 1, so the result is false.
                int majorVersion = Integer.parseInt((String)StringsKt.split((CharSequence)version, new String[]{"."}, false, 3).get(0));
                if (majorVersion >= 2) {
                    supported = true;
                }
                return supported;
            }
            return false;
        }
        catch (Exception exception) {
            return false;
        }
        catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }
}
