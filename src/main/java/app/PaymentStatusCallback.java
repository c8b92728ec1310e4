package app;

import android.app.Activity;

/**
 * The net-banking operation of PaymentCallbacks, written from its implementation
 * (o/PaymentApiImpl): the bank's pages, whose outcome comes back under requestCode.
 */
public interface PaymentStatusCallback {
    void openBankPage(Activity activity, String base64, String checkSum, String bankCode, int requestCode);
}
