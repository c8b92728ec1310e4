/*
 * Declares the pay-later operations a payment host must provide: an availability check, a launch,
 * confirmation and verification. Every operation except verification selects a provider through
 * PayLaterEnum.
 */
package app;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;

public interface PayLaterCallback {
    /**
     * The result comes back asynchronously through the ResponseListener, not as a return value.
     */
    void confirmPayLater(String primary, String secondary, ResponseListener<Boolean> responseListener, PayLaterEnum payLaterEnum);

    void checkPayLaterAvailability(String primary, String secondary, ResponseListener<PayLaterAvailbilityDetails> responseListener, PayLaterEnum payLaterEnum);

    /**
     * Takes an Activity and request code instead of a listener, so no result is delivered through
     * this call.
     */
    void startPayLater(Activity activity, int requestCode, String primary, String secondary, PayLaterEnum payLaterEnum);

    void verifyPayLater(String primary, String secondary, ResponseListener<PaymentResult> responseListener);
}
