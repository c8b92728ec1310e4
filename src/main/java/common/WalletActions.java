/*
 * Static wrappers for wallet onboarding, linking, unlinking, payment and detail lookups. Each
 * method first rejects null required arguments through Intrinsics. It then either launches an
 * in-app activity for a result under the caller's request code, or forwards the same arguments to
 * the SDK wallet object from getWallet(). Only link chooses between the two paths, and it does so
 * by wallet. The class holds no state, so the methods can be called in any order.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;

/**
 * Static entry points for wallet flows; each checks its required arguments for null before
 * starting an activity or calling AlraLin's wallet.
 */
public final class WalletActions {
   /**
    * The instance serves only Kotlin-style object access; every method is static and does not use
    * it.
    */
   public static final WalletActions INSTANCE = new WalletActions();

   /**
    * Private, so no other instance can be created.
    */
   private WalletActions() {
   }

   /**
    * The onboarding screen's result returns to the given activity's onActivityResult under
    * requestCode. Being a primitive, requestCode has no null check.
    */
   public static void onboard(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
      WalletOnboardingActivity.Companion companion = WalletOnboardingActivity.Companion;
      activity.startActivityForResult(WalletOnboardingActivity.Companion.createIntent((Context)activity, base64Request, checksum, dreamXWalletInfo), requestCode);
   }

   /**
    * autoLink reaches only the in-app link screen; the SDK link call below takes no such flag, so
    * it is dropped for other wallets.
    */
   public static void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean autoLink) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      // These wallets are linked through the in-app link screen; others go straight to the SDK.
      switch(wallet) {
      case PAYTM:
      case MOBIKWIK:
      case PHONEPE:
      case ALRALIN:
         WalletLinkActivity.Companion companion = WalletLinkActivity.Companion;
         activity.startActivityForResult(WalletLinkActivity.Companion.createIntent((Context)activity, wallet, base64Request, checksum, autoLink), requestCode);
         break;
      default:
         // Forwards the request, checksum, wallet and request code unchanged.
         AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet);
         break;
      }

   }

   /**
    * Needs no activity and passes the listener straight to the SDK unlink call.
    */
   public static void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> unlinkWalletListener) {
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");
      AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
   }

   /**
    * amount and options are passed on without checks, so this method accepts a null options list.
    * The listener, by contrast, must be non-null.
    */
   public static void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, double amount, List<String> options, ResponseListener<PaymentResult> autoDebitListener) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
      AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum, wallet, amount, options, autoDebitListener);
   }

   /**
    * Takes no listener and no amount. As in payOrAutoDebit, options is forwarded without a null
    * check.
    */
   public static void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> options) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      AlraLin.getWallet().pay(activity, requestCode, base64Request, checksum, wallet, options);
   }

   /**
    * Every argument here is required, and the listener goes straight to the SDK call.
    */
   public static void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      Intrinsics.checkNotNullParameter(listener, "listener");
      AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
   }
}
