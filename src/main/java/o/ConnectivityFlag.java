/*
 * Wraps one boolean that records whether a network is available, as an immutable value whose
 * equality depends only on that boolean.
 */
package o;

public final class ConnectivityFlag {
    private final boolean hasNetwork;

    public ConnectivityFlag(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }

    public final boolean getHasNetwork() {
        return this.hasNetwork;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectivityFlag)) {
            return false;
        } else {
            ConnectivityFlag connectivityFlag = (ConnectivityFlag) other;
            // Two flags are equal exactly when both hold the same boolean.
            return this.hasNetwork == connectivityFlag.hasNetwork;
        }
    }

    /**
     * Maps true to 1 and false to 0, so equal flags hash alike; the branch that sets 1 again
     * leaves the result unchanged.
     */
    public int hashCode() {
        int hash = this.hasNetwork ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    public String toString() {
        return "_Has_network_Boolean(value=" + this.hasNetwork + ')';
    }
}
