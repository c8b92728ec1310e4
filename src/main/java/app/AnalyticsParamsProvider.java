package app;

import com.alralin.commons.AuthModel;

import java.util.HashMap;

/**
 * Gives the parameters every payments event carries (written from app/WalletAnalytics.java): the
 * merchant and account keys, the order and amount, and the customer id of the request.
 */
public interface AnalyticsParamsProvider {
    HashMap<String, Object> getBaseAnalyticsParams(AuthModel authModel);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static HashMap<String, Object> getBaseAnalyticsParams(AnalyticsParamsProvider provider, AuthModel authModel) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("merchantKey", authModel.getMerchantKey());
            params.put("accountKey", authModel.getAccountKey());
            params.put("merchantOrderNo", authModel.getOrderNumber());
            params.put("amount", authModel.getAmount());
            params.put("userID", authModel.getCustomer().getId());
            return params;
        }
    }
}
