/*
 * Immutable pair of a required LoginResult and an optional data payload, with equals, hashCode and
 * toString built from both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.provider.viewmodels.LoginResult;

public final class LoginData {
    private final Object data;
    private final LoginResult loginResult;

    public final LoginResult getLoginResult() {
        return this.loginResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginData)) {
            return false;
        }
        LoginData loginData = (LoginData) other;
        // loginResult is compared by identity, while data uses equals, and two null data values
        // count as equal.
        if (this.loginResult != loginData.loginResult) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, loginData.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.loginResult.hashCode();
        Object value = this.data;
        // Example: a loginResult hash of 5 with null data gives 5 * 31 + 0 = 155.
        return (hash * 31) + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "LoginData(loginResult=" + this.loginResult + ", data=" + this.data + ')';
    }

    /**
     * data may be null; only loginResult is null-checked.
     */
    public LoginData(LoginResult loginResult, Object data) {
        Intrinsics.checkNotNullParameter(loginResult, "loginResult");
        this.loginResult = loginResult;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }
}
