/*
 * Asks the package manager, through the context from ContextHolder, about one specific wallet
 * app's package, to decide whether a wallet can be offered and to read that app's version code.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alralin.commons.wallets.Wallet;

public final class WalletCapabilities {
    private static final boolean isPhonePeInstalled() {
        try {
            ContextHolder holder = ContextHolder.INSTANCE;
            Context context = ContextHolder.getContext();
            PackageManager packageManager = context == null ? null : context.getPackageManager();
            if (packageManager != null) {
                packageManager.getApplicationInfo("com.phonepe.app", 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final boolean isAvailable(Wallet wallet, boolean linked, boolean appAllowed) {
        Intrinsics.checkNotNullParameter(wallet, "<this>");
        // Only the wallet tied to the checked package can be filtered out: it is unavailable when
        // not linked and either the app is not allowed or the package is not found. Example: not
        // linked, allowed, not installed gives false; a linked one is always available.
        return !(wallet == Wallet.PHONEPE && !linked && (!appAllowed || !isPhonePeInstalled()));
    }

    /**
     * Returns null when there is no context, no package info, or the package is not installed.
     */
    public static final Integer getPhonePeVersionCode() {
        try {
            ContextHolder holder = ContextHolder.INSTANCE;
            Context context = ContextHolder.getContext();
            PackageManager packageManager = context == null ? null : context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo("com.phonepe.app", 1);
            if (packageInfo == null) {
                return null;
            }
            return Integer.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
