/*
 * Holds a list of API path strings as a request body. Gson writes the field under the key
 * "apiPaths", and equality, hashing and the text form all come from that one list.
 */
package o;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DRSExperimentRequest {
    @SerializedName(value = "apiPaths")
    private final List<String> apiPaths;

    /**
     * Rejects a null list. The list reference is kept as given, so later changes made through the
     * caller's reference show up in equals and hashCode.
     */
    public DRSExperimentRequest(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "apiPaths");
        this.apiPaths = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DRSExperimentRequest)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.apiPaths, (Object) ((DRSExperimentRequest) obj).apiPaths);
    }

    @Override
    public int hashCode() {
        return this.apiPaths.hashCode();
    }

    @Override
    public String toString() {
        List<String> list = this.apiPaths;
        return "DRSExperimentRequest(apiPaths=" + list + ")";
    }
}
