/*
 * Card payment operations for the SDK, offered as one shared instance. Every public method checks
 * its required arguments for null and then hands the work to CardManager. Results reach the caller
 * through a ResponseListener, except in three cases: getCardDetails returns its value directly,
 * and the pay methods start a card web view from the given activity. Only getBinInfo sets its own
 * threading: it runs the BIN lookup on the IO scheduler and turns the outcome into a Response for
 * the listener.
 */
package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

import core.CardManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class CardOps {
    /**
     * The private constructor makes this the only instance, and AlraLin exposes it through
     * getCard.
     */
    public static final CardOps INSTANCE = new CardOps();

    private CardOps() {
    }

    /**
     * Delete a saved card
     *
     * @param base64Request base64 encoded request
     * @param checksum checksum
     * @param cardToken card token
     * @param listener delete result
     */
    public final void delete(String base64Request, String checksum, String cardToken, ResponseListener<Boolean> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardManager.INSTANCE.deleteCard(base64Request, checksum, cardToken, listener);
    }

    /**
     * Fetch saved cards
     *
     * @param base64Request base64 encoded request
     * @param checksum checksum
     * @param listener saved cards
     */
    public final void getSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardManager.INSTANCE.fetchSavedCards(base64Request, checksum, listener);
    }

    /**
     * Saves the card
     *
     * @param base64Request base64 encoded request
     * @param checksum checksum
     * @param cardDetails card details
     * @param consentType consent type
     * @param listener success or failure
     */
    public final void save(String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType, ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Saving goes through tokenization of the new card, with the consent type passed along,
        // and the listener receives a String result.
        CardManager.INSTANCE.tokenizeNewCard(base64Request, checksum, cardDetails, consentType, listener);
    }

    /**
     * Starts the card web view for a new card from the given activity, passing i unchanged. It
     * takes no listener, so the result does not come back through this class.
     */
    public final void saveAndPay(Activity activity, int i, String base64Request, String checksum, BinMetaData binMetaData, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // binMetaData is optional. When it is null, both issuer and brand are passed as null;
        // otherwise they are read from it.
        CardManager.INSTANCE.startCardWebView(activity, i, base64Request, checksum, binMetaData == null ? null : binMetaData.getIssuer(), binMetaData == null ? null : binMetaData.getBrand(), cardDetails, consentType);
    }

    /**
     * Pays with a stored card by reading the issuer, brand, type and token from savedCardDetails.
     * These go with the cvv to the same CardManager call the other overload uses.
     */
    public final void payWithSavedCard(Activity activity, int i, String base64Request, String checksum, String cvv, SavedCardDetails savedCardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        CardManager.INSTANCE.startCardWebViewWithCvv(activity, i, base64Request, checksum, savedCardDetails.getCardIssuer(), savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), cvv, savedCardDetails.getCardToken(), consentType);
    }

    /**
     * Variant for callers that hold the card fields separately. cardIssuer, cardBrand and cardType
     * are not null-checked and reach CardManager as given, while cvv and cardToken must be
     * non-null.
     */
    public final void payWithSavedCard(Activity activity, int i, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType, String cardIssuer, String cardBrand, String cardType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        CardManager.INSTANCE.startCardWebViewWithCvv(activity, i, base64Request, checksum, cardIssuer, cardBrand, cardType, cvv, cardToken, consentType);
    }

    /**
     * fetches saved card details
     *
     * @param base64Request base64 encoded request
     * @param checksum checksum
     * @param cardToken card token
     * @param listener card details result
     */
    public final void getSavedCardDetails(String base64Request, String checksum, String cardToken, ResponseListener<SavedCardDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Fetches one card by its token, unlike getSavedCards, which asks for the whole list.
        CardManager.INSTANCE.fetchSavedCard(base64Request, checksum, cardToken, listener);
    }

    /**
     * Returns the result of CardManager.toCardDetails directly instead of through a listener,
     * combining the stored card with the given cvv.
     */
    public final CardDetails getCardDetails(SavedCardDetails savedCardDetails, String cvv) {
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        return CardManager.INSTANCE.toCardDetails(savedCardDetails, cvv);
    }

    /**
     * Fetches the BIN Info for the given card number
     *
     * @param base64Request   base64 encoded request
     * @param checksum        checksum
     * @param cardNumber      Card number which the bin Info should be Fetched
     * @param paymentFlow     payment flow
     * @param listener        BinInfo result
     */
    public final void getBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow paymentFlow, ResponseListener<BinInfo> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // subscribeOn puts the lookup on the IO scheduler and observeOn delivers both outcomes on
        // the Android main thread, so the listener can update UI. A failure becomes Response.Error
        // instead of an unhandled Rx error.
        CardManager.INSTANCE.checkCardBin(base64Request, checksum, cardNumber, paymentFlow)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                        binInfo -> onBinInfoSuccess(listener, binInfo),
                        error -> onBinInfoError(listener, error));
    }

    /**
     * Wraps a successful lookup in Response.Complete for the listener.
     */
    private static final void onBinInfoSuccess(ResponseListener $listener, BinInfo binInfo) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(new Response.Complete<>(binInfo));
    }

    private static final void onBinInfoError(ResponseListener $listener, Throwable error) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        // The error is checked for null before it is wrapped, so the listener sees failures only
        // as Response.Error.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        $listener.onEvent(new Response.Error(error));
    }
}
