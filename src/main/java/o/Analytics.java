package o;

import java.util.LinkedHashMap;
import java.util.Map;

import internal.AnalyticsManager;

/**
 * The payments SDK's event sink: every tracker of the SDK hands its event here, and it goes to
 * AnalyticsManager, which uploads it through AnalyticsApi.
 */
public final class Analytics {
    public static final Companion Companion = new Companion();
    public static final Tracker tracker = new Tracker();

    private Analytics() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void track(String eventName, Map<String, ? extends Object> params) {
            Tracker.track(eventName, params);
        }
    }

    public static final class Tracker {
        private Tracker() {
        }

        public static void track(String eventName, Map<String, ? extends Object> params) {
            AnalyticsManager.Companion.trackEvent(eventName, params);
        }

        /** The fields every payment event carries (a mutable map: loggers add their own). */
        public static Map<String, Object> buildBaseParams(String merchantKey, String accountKey, String customerId, String orderNumber, double amount) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("merchantKey", merchantKey);
            params.put("accountKey", accountKey);
            params.put("customerId", customerId);
            params.put("orderNumber", orderNumber);
            params.put("amount", amount);
            return params;
        }
    }
}
