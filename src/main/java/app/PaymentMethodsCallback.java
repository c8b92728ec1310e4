package app;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

/**
 * Card operations of PaymentCallbacks, written from their implementation (o/PaymentApiImpl): pay
 * with a new or saved card, the saved cards (list, delete) and a BIN lookup.
 */
public interface PaymentMethodsCallback {
    void payWithCardDetails(Activity activity, int requestCode, String base64, String checksum, CardDetails cardDetails,
            ConsentType consentType);

    void payWithSavedCard(Activity activity, int requestCode, String base64, String checkSum, String cvv, String cardToken,
            ConsentType consentType);

    void fetchSavedCards(String base64, String checkSum, ResponseListener<List<SavedCardModel>> listener);

    /** Deletes the saved card with this token. */
    void verifyCardToken(String base64, String checkSum, String token, ResponseListener<Boolean> listener);

    void fetchBinInfo(String base64, String checkSum, String cardNumber, BinDetailsPaymentFlow paymentFlow,
            ResponseListener<BinInfo> listener);
}
