/*
 * Gathers card-payment operations into static calls that need no object. Three methods start
 * CardActivity for a result under the caller's request code, choosing the screen by intent
 * factory: newSaveCardIntent, newIntent, or newAcsIntent carrying a saved card's token. The other
 * methods hand base64Request, checksum and their remaining arguments to the card component
 * returned by AlraLin.getCard(). Listing, deleting and BIN lookups report back through a
 * ResponseListener. The class keeps no state beyond INSTANCE.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.card.CardActivity;

import java.util.List;

/**
 * Static entry points for card payments: the start methods launch CardActivity for a result, and
 * the rest pass their arguments unchanged to AlraLin.getCard().
 */
public final class CardPayments {
    public static final CardPayments INSTANCE = new CardPayments();

    /**
     * Private, so INSTANCE stays the only instance, though no method needs it.
     */
    private CardPayments() {}

    /**
     * Opens the card form to save a card and pay (flow 2), while startCardActivity opens it to add
     * a card only (flow 1), with the same arguments.
     */
    public static final void startCardPayment(Activity activity, int requestCode, String base64Request,
            String checksum) {
        activity.startActivityForResult(CardActivity.Companion.newSaveCardIntent(activity, base64Request, checksum),
                requestCode);
    }

    public static final void startCardActivity(Activity activity, int requestCode, String base64Request,
            String checksum) {
        activity.startActivityForResult(CardActivity.Companion.newIntent(activity, base64Request, checksum),
                requestCode);
    }

    public static final void startSavedCardActivity(Activity activity, int requestCode, String base64Request,
            String checksum, SavedCardModel savedCardModel) {
        // savedCardModel must be non-null, because its token is read before the activity starts.
        // Only the token, not the whole model, goes into the intent.
        activity.startActivityForResult(CardActivity.Companion.newAcsIntent(activity, base64Request, checksum,
                savedCardModel.getCardToken()), requestCode);
    }

    // Bits 0x80, 0x100 and 0x200 of defaultsMask replace fixedAmount, ucRef and reqType with null.
    public static void payWithSavedCardWithDefaults(Activity activity, int requestCode, String base64Request,
            String checksum, String cvv, String cardToken, ConsentType consentType, String fixedAmount,
            String ucRef, String reqType, int defaultsMask) {
        // For example, defaultsMask 0x180 sets bits 0x80 and 0x100, so fixedAmount and ucRef
        // become null while reqType passes through. Other bits of the mask are ignored here.
        payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken, consentType,
                (defaultsMask & 0x80) != 0 ? null : fixedAmount, (defaultsMask & 0x100) != 0 ? null : ucRef,
                (defaultsMask & 0x200) != 0 ? null : reqType);
    }

    public static final void payWithSavedCard(Activity activity, int requestCode, String base64Request,
            String checksum, String cvv, String cardToken, ConsentType consentType, String fixedAmount,
            String ucRef, String reqType) {
        // The arguments go to the card component in the same order they arrive, with nothing
        // checked or changed on the way.
        AlraLin.getCard().payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken,
                consentType, fixedAmount, ucRef, reqType);
    }

    public static void getSavedCards(String base64Request, String checksum,
            ResponseListener<List<SavedCardModel>> listener) {
        AlraLin.getCard().getSavedCards(base64Request, checksum, listener);
    }

    public static void deleteSavedCard(String base64Request, String checksum, String cardToken,
            ResponseListener<Boolean> listener) {
        // The wrapper's name differs from the component's method, delete. The Boolean given to the
        // listener comes from that call.
        AlraLin.getCard().delete(base64Request, checksum, cardToken, listener);
    }

    public static void getBinInfo(String base64Request, String checksum, String cardNumber,
            BinDetailsPaymentFlow paymentFlow, ResponseListener<BinInfo> listener) {
        AlraLin.getCard().getBinInfo(base64Request, checksum, cardNumber, paymentFlow, listener);
    }

    public static void saveAndPay(Activity activity, int requestCode, String base64Request, String checksum,
            BinMetaData data, CardDetails cardDetails, ConsentType consentType) {
        // Unlike payWithSavedCard, this sends full card details and BIN metadata instead of a card
        // token and CVV.
        AlraLin.getCard().saveAndPay(activity, requestCode, base64Request, checksum, data, cardDetails,
                consentType);
    }
}
