/*
 * Contract for a key-value store cleared wholly or for one wallet.
 */
package o;

import com.alralin.commons.wallets.WalletDetails;

public interface Dependency {
    void clear();

    void clear(WalletDetails walletDetails);

    void set(String key, String value);
}
