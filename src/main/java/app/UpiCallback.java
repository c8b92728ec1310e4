/*
 * Declares the UPI operations a payment host must provide. The two queries, availability and
 * installed apps, answer asynchronously through a ResponseListener. The four actions take an
 * Activity and request code and return nothing, so their outcome is not delivered through this
 * interface.
 */
package app;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;

public interface UpiCallback {
    void checkUpiAvailability(UPI upi, String primary, String secondary, ResponseListener<UpiAvailability> responseListener);

    /**
     * Needs only a Context, unlike the four actions below, which need an Activity.
     */
    void fetchUpiApps(Context context, String primary, String secondary, ResponseListener<UpiAppsResponse> responseListener);

    void startUpiPay(Activity activity, int requestCode, String primary, String secondary, String tertiary);

    void startUpiCollect(Activity activity, int requestCode, String primary, String secondary, String tertiary);

    void verifyUpiVpa(Activity activity, int requestCode, String primary, String secondary, String tertiary);

    void openUpiApp(Activity activity, int requestCode, String primary, String secondary, String tertiary);
}
