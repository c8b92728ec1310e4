/*
 * Gson model of a server error body, holding the object under the JSON key "error". Equality and
 * hash follow that one field, and a null error hashes to 0.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServerApiError {
    @SerializedName(value = "error")
    @Expose
    private ErrorDetail error;

    public final ErrorDetail getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ServerApiError)) {
            return false;
        }

        ServerApiError typed = (ServerApiError) other;
        return Intrinsics.areEqual(error, typed.error);
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ServerAPIError(error=" + error + ')';
    }
}
