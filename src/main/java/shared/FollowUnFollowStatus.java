/*
 * A notify message of type UPDATE_FOLLOW_STATUS that carries non-null follow-status data.
 * Equality, hash code and string form depend only on that data, so two instances with equal data
 * compare equal whatever the base message holds.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.dream11.messagepool.NotifyType;

public final class FollowUnFollowStatus extends o.NotifyMessage {
    private final FollowStatusData data;

    public FollowUnFollowStatus(FollowStatusData data) {
        super(NotifyType.UPDATE_FOLLOW_STATUS);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final FollowStatusData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowUnFollowStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((FollowUnFollowStatus) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "FollowUnFollowStatus(data=" + this.data + ')';
    }
}
