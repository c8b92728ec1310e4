/*
 * Holds an integer resource identifier for the Google Pay in-app API configuration.
 */
package o;

public final class GooglePayIds {
    public static final class integer {
        public static final int google_pay_inapp_api_config = 2131820547;
    }
}
