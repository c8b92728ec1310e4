/*
 * Builds the parameter map for an auth request. The nested helper copies the merchant key, account
 * key, customer id, order number and amount from an AuthModel into a new HashMap. It stores an
 * empty string when the order number is null and adds a source label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;

public interface AuthParamsSource {

	final class AuthParams {
		public static HashMap<String, Object> build(AuthParamsSource parent, AuthModel authModel) {
			Intrinsics.checkNotNullParameter(parent, "this");
			Intrinsics.checkNotNullParameter(authModel, "authModel");
			HashMap<String, Object> map = new HashMap<>();
			Map<String, Object> params = map;
			params.put("merchantKey", authModel.getMerchantKey());
			params.put("accountKey", authModel.getAccountKey());
			params.put("userID", authModel.getCustomer().getId());
			String orderNumber = authModel.getOrderNumber();
			if (orderNumber == null) {
				orderNumber = "";
			}
			params.put("merchantOrderId", orderNumber);
			params.put("amount", authModel.getAmount());
			// The two literals compared here are identical, so this always yields "website".
			String variant = Intrinsics.areEqual("appflavor", "appflavor") ? "website" : "googlePlayStore";
			params.put("appVersionSource", variant);
			return map;
		}
	}
}
