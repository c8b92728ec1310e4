package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.internal.FeatureManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingSupport {
    public static final BillingSupport INSTANCE;
    private static final AtomicBoolean initialized;

    static {
	BillingSupport billingSupport;
        INSTANCE = billingSupport = new BillingSupport();
        initialized = new AtomicBoolean(false);
    }

    private BillingSupport() {
    }

    public static final void init() {
        if (CrashGuard.isDisabled(BillingSupport.class)) {
            return;
        }
        try {
            // The flag is set before register(), which does nothing until init() has run.
            initialized.set(true);
            BillingSupport.register();
        }
        catch (Throwable th) {
            CrashGuard.onError(th, BillingSupport.class);
        }
    }

    public static final void register() {
        if (CrashGuard.isDisabled(BillingSupport.class)) {
            return;
        }
        try {
            boolean isInitialized = initialized.get();
            if (!isInitialized) {
                return;
            }
            // Both a version 2+ billing library and the feature flag are needed. Otherwise the
            // fallback path initializes.
            if (INSTANCE.isPlayBillingV2() && FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                BillingRegistry billingRegistry = BillingRegistry.INSTANCE;
                BillingContext billingContext = BillingContext.INSTANCE;
                BillingRegistry.register(BillingContext.getContext());
            } else {
                BillingFallback billingFallback = BillingFallback.INSTANCE;
                BillingFallback.initialize();
            }
        }
        catch (Throwable th) {
            CrashGuard.onError(th, BillingSupport.class);
        }
    }

    /* True when the Play Billing library declared in the manifest meta-data is version 2 or newer */
    private final boolean isPlayBillingV2() {
        boolean disabled = CrashGuard.isDisabled(this);
        boolean supported = false;
        if (disabled) {
            return false;
        }
        try {
            BillingContext billingContext = BillingContext.INSTANCE;
            Context context = BillingContext.getContext();
            // Flag 128 requests manifest meta-data. Without it, metaData is null.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            String version;
            if (applicationInfo != null && (version = applicationInfo.metaData.getString("com.google.android.play.billingclient.version")) != null) {
                // The split keeps text before the first dot, so "5.0.1" gives 5. Non-numeric text
                // throws and yields false.
                int majorVersion = Integer.parseInt((String)Strings.split$default((CharSequence)version, new String[]{"."}, false, 3, 2).get(0));
                if (majorVersion >= 2) {
                    supported = true;
                }
                return supported;
            }
            return false;
        }
        catch (Exception exception) {
            // Exceptions, including a missing meta-data bundle, return false without a CrashGuard
            // report. Only other Throwables reach CrashGuard.
            return false;
        }
        catch (Throwable th) {
            CrashGuard.onError(th, this);
            return false;
        }
    }
}
