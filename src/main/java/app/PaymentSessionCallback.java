package app;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

/**
 * Wallet operations of PaymentCallbacks, written from their implementation (o/PaymentApiImpl):
 * details, link, unlink, pay (or auto-debit) and the in-house wallet's creation. Screens answer
 * under requestCode, the rest through the listener.
 */
public interface PaymentSessionCallback {
    void fetchWalletDetails(String base64, String checkSum, Wallet wallet, ResponseListener<WalletDetails> listener);

    void loadWallet(Activity activity, int requestCode, String base64, String checkSum, Wallet wallet);

    void unlinkWallet(String base64, String checkSum, Wallet wallet, ResponseListener<UnlinkResult> listener);

    void linkWallet(Activity activity, int requestCode, String base64, String checkSum, Wallet wallet, String offerTag);

    void payWithWallet(Activity activity, int requestCode, String base64, String checkSum, Wallet wallet, double walletBalance,
            String offerTag, ResponseListener<PaymentResult> autoDebitListener);

    void addWallet(Activity activity, int requestCode, String base64, String checkSum, DreamXWalletInfo walletInfo);
}
