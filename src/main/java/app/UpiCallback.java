package app;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;

/**
 * UPI operations: availability and app queries answer through a ResponseListener, while the four
 * launch methods start an Activity whose result comes back under requestCode.
 */
public interface UpiCallback {
    void checkAvailability(UPI upi, String primary, String secondary, ResponseListener<UpiAvailability> responseListener);

    void fetchApps(Context context, String primary, String secondary, ResponseListener<UpiAppsResponse> responseListener);

    void launchUpiPayment(Activity activity, int requestCode, String primary, String secondary, String tertiary);

    void launchUpiIntent(Activity activity, int requestCode, String primary, String secondary, String tertiary);

    void launchUpiCollect(Activity activity, int requestCode, String primary, String secondary, String tertiary);

    void launchUpiApp(Activity activity, int requestCode, String primary, String secondary, String tertiary);
}
