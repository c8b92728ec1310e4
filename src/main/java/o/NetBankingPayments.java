/*
 * Forwards net-banking requests unchanged to the component returned by AlraLin.getNetBanking().
 * createOrder reports its String result through a listener. payWithBank instead takes the calling
 * Activity and a request code; unlike the card wrappers, requestCode comes last in its parameter
 * list.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.nonui.AlraLin;

/**
 * Static wrappers that pass net-banking calls straight to AlraLin.getNetBanking().
 */
public final class NetBankingPayments {
    public static final NetBankingPayments INSTANCE = new NetBankingPayments();

    private NetBankingPayments() {}

    public static void createOrder(String base64Request, String checksum, String bankCode,
            ResponseListener<String> listener) {
        AlraLin.getNetBanking().createOrder(base64Request, checksum, bankCode, listener);
    }

    public static void payWithBank(Activity activity, String base64Request, String checksum, String bankCode,
            int requestCode) {
        AlraLin.getNetBanking().payWithBank(activity, base64Request, checksum, bankCode, requestCode);
    }
}
