/*
 * Immutable holder for the MiniUserData produced by MiniProfileMapper.map, with equality, hashing
 * and text all delegated to that one user.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MiniProfileResponse {
    private final MiniUserData user;

    /**
     * Rejects a null user, which lets hashCode call user.hashCode without a null check.
     */
    public MiniProfileResponse(MiniUserData user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final MiniUserData getUser() {
        return this.user;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniProfileResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((MiniProfileResponse) obj).user);
    }

    public int hashCode() {
        return this.user.hashCode();
    }

    public String toString() {
        return "MiniProfileQueryResponse(user=" + this.user + ")";
    }
}
