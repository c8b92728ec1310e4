/*
 * Routes wallet requests either to a wallet screen or to a per-wallet operations object. Screen
 * flows (link account, charge) start WalletActivity for a result, so their outcome returns to the
 * calling activity under the given requestCode rather than through a listener. Callback flows
 * (auto debit, unlink, OTP send and verify, KYC verify, auto order, validation) build a
 * WalletOperations for the chosen Wallet through createWalletOperations, take one sub-operation
 * from it and pass the listener on. When the wallet has no operations object or lacks that
 * sub-operation, the listener gets an FE005 error instead. The $default helpers null out arguments
 * selected by a bitmask before delegating.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import kotlin.Unit;

import payments.OtpFlow;
import payments.UnlinkFlow;

import java.util.ArrayList;
import java.util.List;

public final class WalletLauncher {
    /**
     * Shared instance; the class holds no fields besides this one, so calls keep no state between
     * them.
     */
    public static final WalletLauncher INSTANCE = new WalletLauncher();

    private WalletLauncher() {
    }

    /**
     * Starts the LINK_ACCOUNT flow with options, extraData and balance all null; the result comes
     * back in the activity's onActivityResult under requestCode.
     */
    public final void linkAccount(Activity activity, int requestCode, Wallet wallet, String base64Request, String checksum) {
        Intrinsics.checkNotNull(activity, "activity");
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.LINK_ACCOUNT, wallet, null, null, null);
    }

    /**
     * Among these four helpers only the Mobikwik one receives activity and requestCode; PhonePe,
     * Paytm and Amazon Pay get just the request, checksum, options and balance.
     */
    private static WalletController createAmazonPay(String base64Request, String checksum, List<String> options, Double balance) {
        return new WalletController(base64Request, checksum, toArrayList(options), balance);
    }

    private static WalletSpline createMobikwik(Activity activity, Integer requestCode, String base64Request, String checksum, List<String> options, Double balance) {
        return new WalletSpline(activity, requestCode, base64Request, checksum, null, toArrayList(options), balance);
    }

    private static PhonePeOperations createPhonePe(String base64Request, String checksum, List<String> options, Double balance) {
        return new PhonePeOperations(base64Request, checksum, toArrayList(options), balance);
    }

    private static PaytmWalletProvider createPaytm(String base64Request, String checksum, List<String> options, Double balance) {
        return new PaytmWalletProvider(base64Request, checksum, toArrayList(options), balance);
    }

    private static ArrayList<String> toArrayList(List<String> options) {
        // A list that is already an ArrayList is returned as the same instance, so the provider
        // shares the caller's list; null stays null, and any other List is copied into a new
        // ArrayList.
        if (options == null || options instanceof ArrayList) {
            return (ArrayList<String>) options;
        }
        return new ArrayList<>(options);
    }

    // Bit 4 of defaultMask drops extraData, bit 128 drops balance
    public static void charge$default(WalletLauncher walletLauncher, Activity activity, int requestCode, String extraData, Wallet wallet, String base64Request, String checksum, List options, Double balance, int defaultMask) {
        String extraDataOrDefault;
        if ((defaultMask & 4) != 0) {
            extraDataOrDefault = null;
        } else {
            extraDataOrDefault = extraData;
        }
        // Example: autoDebit passes mask 4, so extraData becomes null, while bit 128 is clear and
        // balance is kept.
        charge(activity, requestCode, extraDataOrDefault, wallet, base64Request, checksum, options, (defaultMask & 128) != 0 ? null : balance);
    }

    /**
     * Starts the CHARGE flow; options, extraData and balance may each be null and are forwarded
     * unchanged to WalletActivity.newIntent.
     */
    public static void charge(Activity activity, int requestCode, String extraData, Wallet wallet, String base64Request, String checksum, List<String> options, Double balance) {
        Intrinsics.checkNotNull(activity, "activity");
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.CHARGE, wallet, options, extraData, balance);
    }

    /**
     * Runs the wallet's own auto-debit operation and reports through responseListener; it is
     * reached only after canAutoDebit has allowed it.
     */
    private final void startAutoDebit(Activity activity, int requestCode, Wallet wallet, double balance, String base64Request, String checksum, List<String> options, final ResponseListener<PaymentResult> responseListener) {
        Unit handled;
        AutoDebitOperation autoDebitOperation;
        // Unlike the other callback flows, this passes activity, requestCode, balance and options
        // through, so the operations object is built with all of them.
        WalletOperations operations = createWalletOperations(activity, Integer.valueOf(requestCode), wallet, Double.valueOf(balance), base64Request, checksum, options);
        if (operations != null && (autoDebitOperation = operations.getAutoDebitOperation()) != null) {
            autoDebitOperation.autoDebit(responseListener);
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        // handled stays null both when the wallet has no case in createWalletOperations and when
        // its operations lack an auto-debit operation, and both cases give the same FE005 error.
        if (handled == null) {
            responseListener.onEvent(new Response.Error(new ErrorResult("FE005", Constants.ErrorMessages.INSTANCE.unsupported("AutoDebit", wallet.name()))));
        }
    }

    /**
     * Chooses between a silent auto debit and the full charge screen, using the amount that
     * asAuthModel reads from base64Request.
     */
    public final void autoDebit(Wallet wallet, Activity activity, int requestCode, String base64Request, String checksum, List<String> options, double balance, ResponseListener<PaymentResult> responseListener) {
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(activity, "activity");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(responseListener, "autoDebitListener");
        // Example: Paytm with balance 50 and amount 100 fails the check and falls to charge, while
        // Mobikwik with the same numbers auto debits.
        if (canAutoDebit(wallet, balance, ExtensionsKt.asAuthModel(base64Request).getAmount())) {
            startAutoDebit(activity, requestCode, wallet, balance, base64Request, checksum, options, responseListener);
        } else {
            // In this branch responseListener is never called; the outcome arrives through the
            // activity result for requestCode, with extraData dropped by mask 4 and balance kept.
            charge$default(this, activity, requestCode, null, wallet, base64Request, checksum, options, Double.valueOf(balance), 4);
        }
    }

    // Amazon Pay never auto debits; Mobikwik and AlraLin always may, others only when the balance covers the amount
    private static boolean canAutoDebit(Wallet wallet, double balance, double amount) {
        // Example: PhonePe with balance 120 and amount 100 is allowed; Amazon Pay with the same
        // numbers is refused because of the first test.
        return wallet != Wallet.AMAZONPAY && (balance >= amount || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN);
    }

    /**
     * Unlinks through the wallet's unlink operation, or reports FE005 through the listener when
     * the wallet doesn't provide one.
     */
    public final void unlinkWallet(Wallet wallet, String base64Request, String checksum, final ResponseListener<UnlinkResult> responseListener) {
        Unit handled;
        UnlinkFlow unlinkOperation;
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(responseListener, "unlinkWalletListener");
        // Mask 75 is 1 + 2 + 8 + 64, so activity, requestCode, balance and options are all null;
        // the operations object is built from wallet, request and checksum alone.
        WalletOperations operations = createWalletOperations$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        if (operations == null || (unlinkOperation = operations.getUnlinkOperation()) == null) {
            handled = null;
        } else {
            unlinkOperation.unlinkWallet(responseListener);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(new ErrorResult("FE005", Constants.ErrorMessages.INSTANCE.unsupported("Unlink", wallet.name()))));
        }
    }

    /**
     * Sends or resends an OTP to mobileNumber through the wallet's auth operation; resend is
     * passed unchanged to that operation.
     */
    public final void sendOtp(Wallet wallet, String mobileNumber, String base64Request, String checksum, boolean resend, final ResponseListener<SendOtpResult> responseListener) {
        Unit handled;
        OtpFlow authOperation;
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(responseListener, "sendOtpListener");
        WalletOperations operations = createWalletOperations$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        if (operations == null || (authOperation = operations.getAuthOperation()) == null) {
            handled = null;
        } else {
            authOperation.sendOtp(mobileNumber, resend, responseListener);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(new ErrorResult("FE005", Constants.ErrorMessages.INSTANCE.unsupported("Sending OTP", wallet.name()))));
        }
    }

    /**
     * Checks the OTP against validateToken through the same auth operation that sendOtp uses, and
     * returns WalletDetails through the listener.
     */
    public final void verifyOtp(Wallet wallet, String otp, String validateToken, String base64Request, String checksum, final ResponseListener<WalletDetails> responseListener) {
        Unit handled;
        OtpFlow authOperation;
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(otp, "otp");
        Intrinsics.checkNotNull(validateToken, "validateToken");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(responseListener, "verifyOtpListener");
        WalletOperations operations = createWalletOperations$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        if (operations == null || (authOperation = operations.getAuthOperation()) == null) {
            handled = null;
        } else {
            authOperation.verifyOtp(otp, validateToken, responseListener);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(new ErrorResult("FE005", Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP", wallet.name()))));
        }
    }

    /**
     * Takes the separate KYC auth operation instead of the plain auth operation, so a wallet can
     * support verifyOtp and still return FE005 here.
     */
    public final void verifyOtpWithKyc(Wallet wallet, String otp, String validateToken, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo, final ResponseListener<WalletDetails> responseListener) {
        Unit handled;
        KycAuthOperation kycAuthOperation;
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(otp, "otp");
        Intrinsics.checkNotNull(validateToken, "validateToken");
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(dreamXWalletInfo, "dreamXWalletInfo");
        Intrinsics.checkNotNull(responseListener, "verifyOtpListener");
        WalletOperations operations = createWalletOperations$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        if (operations == null || (kycAuthOperation = operations.getKycAuthOperation()) == null) {
            handled = null;
        } else {
            kycAuthOperation.verifyOtpWithKyc(otp, validateToken, dreamXWalletInfo, responseListener);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(new ErrorResult("FE005", Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP With KYC", wallet.name()))));
        }
    }

    // Bit 1 of defaultMask drops activity, bit 2 drops requestCode
    public static void autoOrder$default(WalletLauncher walletLauncher, Activity activity, Integer requestCode, String base64Request, String checksum, Wallet wallet, WalletOrderType walletOrderType, ResponseListener responseListener, int defaultMask) {
        Activity activityOrDefault;
        Integer requestCodeOrDefault;
        if ((defaultMask & 1) != 0) {
            activityOrDefault = null;
        } else {
            activityOrDefault = activity;
        }
        if ((defaultMask & 2) != 0) {
            requestCodeOrDefault = null;
        } else {
            requestCodeOrDefault = requestCode;
        }
        // Example: mask 3 clears both bits, so autoOrder runs with activity and requestCode both
        // null.
        walletLauncher.autoOrder(activityOrDefault, requestCodeOrDefault, base64Request, checksum, wallet, walletOrderType, responseListener);
    }

    /**
     * Places an order of walletOrderType through the wallet's auto-order operation; activity and
     * requestCode may be null.
     */
    public final void autoOrder(Activity activity, Integer requestCode, String base64Request, String checksum, Wallet wallet, WalletOrderType walletOrderType, final ResponseListener<PaymentResult> responseListener) {
        Unit handled;
        AutoOrderOperation autoOrderOperation;
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(walletOrderType, "orderType");
        Intrinsics.checkNotNull(responseListener, "autoOrderListener");
        // Mask 72 is 8 + 64, so only balance and options are dropped, while activity and
        // requestCode reach the operations object as given.
        WalletOperations operations = createWalletOperations$default(this, activity, requestCode, wallet, null, base64Request, checksum, null, 72);
        if (operations == null || (autoOrderOperation = operations.getAutoOrderOperation()) == null) {
            handled = null;
        } else {
            autoOrderOperation.autoOrder(walletOrderType, responseListener);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(new ErrorResult("FE005", Constants.ErrorMessages.INSTANCE.unsupported("Auto Order", wallet.name()))));
        }
    }

    /**
     * Fetches wallet details, passing base64Request and checksum both to the factory and again to
     * fetchWalletDetails.
     */
    public final void validateWallet(String base64Request, String checksum, Wallet wallet, final ResponseListener<WalletDetails> responseListener) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(checksum, "checksum");
        Intrinsics.checkNotNull(wallet, "wallet");
        Intrinsics.checkNotNull(responseListener, "listener");
        WalletOperations operations = createWalletOperations$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        // For a wallet without a case in createWalletOperations, nothing happens and the listener
        // is never called; unlike the other callback flows, no FE005 error is sent.
        if (operations != null) {
            operations.fetchWalletDetails(base64Request, checksum, responseListener);
        }
    }

    // Bits 1, 2, 8 and 64 of defaultMask drop activity, requestCode, balance and options
    static WalletOperations createWalletOperations$default(WalletLauncher walletLauncher, Activity activity, Integer requestCode, Wallet wallet, Double balance, String base64Request, String checksum, List options, int defaultMask) {
        Double balanceOrDefault;
        Activity activityOrDefault;
        Integer requestCodeOrDefault;
        List optionsOrDefault;
        // Each bit clears only its own argument, so the order of these checks doesn't matter;
        // wallet, base64Request and checksum are never masked.
        if ((defaultMask & 8) != 0) {
            balanceOrDefault = null;
        } else {
            balanceOrDefault = balance;
        }
        if ((defaultMask & 1) != 0) {
            activityOrDefault = null;
        } else {
            activityOrDefault = activity;
        }
        if ((defaultMask & 2) != 0) {
            requestCodeOrDefault = null;
        } else {
            requestCodeOrDefault = requestCode;
        }
        if ((defaultMask & 64) != 0) {
            optionsOrDefault = null;
        } else {
            optionsOrDefault = options;
        }
        return createWalletOperations(activityOrDefault, requestCodeOrDefault, wallet, balanceOrDefault, base64Request, checksum, optionsOrDefault);
    }

    /**
     * Returns null for any Wallet value not listed. options that are not an ArrayList are copied
     * into one. A null wallet throws NullPointerException at the switch.
     */
    private static WalletOperations createWalletOperations(Activity activity, Integer requestCode, Wallet wallet, Double balance, String base64Request, String checksum, List<String> options) {
        switch (wallet) {
            case PHONEPE:
                return createPhonePe(base64Request, checksum, options, balance);
            case PAYTM:
                return createPaytm(base64Request, checksum, options, balance);
            case MOBIKWIK:
                return createMobikwik(activity, requestCode, base64Request, checksum, options, balance);
            case AMAZONPAY:
                return createAmazonPay(base64Request, checksum, options, balance);
            // AlraLin is built inline and, like Mobikwik, receives activity and requestCode along
            // with the converted options and balance.
            case ALRALIN:
                return new AlraLinWalletOperations(activity, requestCode, base64Request, checksum, toArrayList(options), null, balance);
            // A null result makes the callback flows report FE005, while validateWallet does
            // nothing.
            default:
                return null;
        }
    }

    private static void startWalletActivity(Activity activity, int requestCode, String base64Request, String checksum, WalletFlow walletFlow, Wallet wallet, List<String> options, String extraData, Double balance) {
        // The Activity serves as the Context for the intent, and startActivityForResult ties the
        // wallet screen's result to requestCode.
        activity.startActivityForResult(WalletActivity.Companion.newIntent((Context) activity, base64Request, checksum, walletFlow, wallet, options, extraData, balance), requestCode);
    }
}
