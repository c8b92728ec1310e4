package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds a non-null list of API paths. The list is stored as passed, so later changes to it also
 * change equals and hashCode results.
 */
public final class RawRes {
    @RegionKt(value = "apiPaths")
    private final List<String> apiPaths;

    public RawRes(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "apiPaths");
        this.apiPaths = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawRes)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.apiPaths, (Object) ((RawRes) obj).apiPaths);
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
