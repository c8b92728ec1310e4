/*
 * Static helpers that check their required arguments with Kotlin's Intrinsics and then call the
 * UPI object returned by AlraLin.getUpi(). startUpiOptionList is the exception: it builds the
 * UPIOptionListActivity intent itself and starts it for a result. The activity-based calls pass
 * the caller's request code on, while shouldShowUpiSdk and getDeviceUpiApps answer through a
 * ResponseListener.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.upi.UPIOptionListActivity;

import java.util.List;

final public class UpiLauncher {
    
    /**
     * The private constructor plus the INSTANCE field give a single instance; every method is
     * static, so callers use the class directly.
     */
    private UpiLauncher() {
        
    }
    
    public final static UpiLauncher INSTANCE = new UpiLauncher();
    
    public final static void startUpiOptionList(Activity activity,
                                                int reqCode,
                                                String base64Request,
                                                String checksum) {
        // checkNotNullParameter throws a NullPointerException naming the parameter, so a null
        // argument fails here before any intent is built.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // The result returns to this activity's onActivityResult under reqCode.
        activity.startActivityForResult(UPIOptionListActivity.Companion.createIntent(
                (Context)activity,
                base64Request,
                checksum), reqCode);
    }
    
    public static void shouldShowUpiSdk(UPI upi,
                                        String base64Request,
                                        String checksum,
                                        ResponseListener<UpiAvailability> responseListener) {
        Intrinsics.checkNotNullParameter(upi, "upi");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // A null request or checksum is replaced with an empty string before the call; only
        // upi and responseListener are checked.
        AlraLin.getUpi().shouldShowUpiSDK(upi, base64Request==null ?"":base64Request, checksum == null?"":checksum, responseListener);
    }
    
    /**
     * ourPackages is not checked and goes on to the UPI call as given, possibly null.
     */
    public static void payWithGPay(Activity activity,
                                   String base64Request,
                                   String checksum,
                                   List<String> ourPackages,
                                   int reqCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpi().payWithGPay(activity, base64Request, checksum,ourPackages, reqCode);
    }
    
    /**
     * Makes the same checks and uses the same argument order as payWithGPay, routed to
     * payWithPhonePe; ourPackages again goes unchecked.
     */
    public static void payWithPhonePe(Activity activity,
                                      String base64Request,
                                      String checksum,
                                      List<String> ourPackages,
                                      int reqCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpi().payWithPhonePe(activity, base64Request, checksum,ourPackages, reqCode);
    }
    
    /**
     * Needs no request or checksum; the list of apps arrives through the listener.
     */
    public static void getDeviceUpiApps(Context context, ResponseListener<UpiAppsResponse> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getUpi().getDeviceUpiApps(context,listener);
    }
    
    /**
     * vpa is checked as well, so all four object arguments must be non-null.
     */
    public static void payWithVpa(Activity activity,
                                  String base64Request,
                                  String checksum,
                                  String vpa,
                                  int reqCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(vpa, "vpa");
        AlraLin.getUpi().payWithVPA(activity,base64Request,checksum,vpa,reqCode);
    }
    
    /**
     * upiAppName joins the checked arguments; the app is given by name rather than by a VPA or a
     * package list.
     */
    public static void payWithUpiIntentAppName(Activity activity,
                                               String base64Request,
                                               String checksum,
                                               String upiAppName,
                                               int reqCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiAppName, "upiAppName");
        AlraLin.getUpi().payWithUpiIntentAppName(activity,base64Request,checksum,upiAppName,reqCode);
    }
    
}
