/*
 * Single entry point of the SDK. It exposes one shared instance per payment method and holds the
 * setup and wipe steps that apply across them.
 */
package com.alralin.nonui;

import android.app.Application;
import android.content.Context;

import com.alralin.commons.storage.SharedPreferencesStorage;

import kotlin.jvm.internal.Intrinsics;
import o.SdkSetup;
import o.ContextHolder;

public final class AlraLin {
    private static final WalletOps WALLET = WalletOps.INSTANCE;
    private static final CardOps CARD = CardOps.INSTANCE;
    private static final UpiOps UPI = UpiOps.INSTANCE;
    private static final NetBankingOps NET_BANKING = NetBankingOps.INSTANCE;
    private static final PayLaterOps PAY_LATER = PayLaterOps.INSTANCE;

    public static final WalletOps getWallet() {
        return WALLET;
    }

    public static final CardOps getCard() {
        return CARD;
    }

    public static final UpiOps getUpi() {
        return UPI;
    }

    public static final NetBankingOps getNetBanking() {
        return NET_BANKING;
    }

    public static final PayLaterOps getPayLater() {
        return PAY_LATER;
    }

    /**
     * Call this before using the payment operations. The application is registered with SdkSetup
     * and ContextHolder first, and UPI.init runs last.
     */
    public static final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        SdkSetup.INSTANCE.setApplication(application);
        ContextHolder.attach(application);
        UPI.init(application);
    }

    /**
     * Clears the data the SDK keeps in shared preferences
     *
     * @param context     current context
     */
    public static final void wipe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds a fresh storage wrapper over the given context and clears it, so none of the
        // static fields here are touched.
        new SharedPreferencesStorage(context).clear();
    }
}
