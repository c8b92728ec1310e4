/*
 * Immutable value holding a base URL, a session id and an integer ttl, which can be passed between
 * Android components as a Parcelable. Both strings are checked non-null on construction, so
 * equality and hashing dereference them without guards. Writing to a parcel and the nested
 * creator's reading use the same field order, and the two must stay in step.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails implements Parcelable {
    /**
     * Entry point the framework uses for unparceling; it forwards to the nested creator's static
     * create.
     */
    public static final Parcelable.Creator<SessionDetails> CREATOR = (Parcelable.Creator) new SessionDetailsCreator();

    private final String baseUrl;
    private final String sessionId;
    private final int ttl;

    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        Intrinsics.checkNotNull(baseUrl, "baseUrl");
        Intrinsics.checkNotNull(sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final int getTtl() {
        return ttl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionDetails)) return false;
        SessionDetails sessionDetails = (SessionDetails) obj;
        if (!Intrinsics.areEqual((Object) this.baseUrl, (Object) sessionDetails.baseUrl)) return false;
        if (!Intrinsics.areEqual((Object) this.sessionId, (Object) sessionDetails.sessionId))
            return false;
        return this.ttl == sessionDetails.ttl;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31 and wraps on int overflow; for string
        // hashes 1 and 2 and ttl 3 it yields (1*31+2)*31+3 = 1026.
        return (this.baseUrl.hashCode() * 31 + this.sessionId.hashCode()) * 31 + this.ttl;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("SessionDetails(baseUrl=").append(this.baseUrl).append(", sessionId=").append(this.sessionId).append(", ttl=").append(this.ttl).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNull(out, "out");
        // The order is baseUrl, sessionId, ttl, and create reads the values back in exactly this
        // order.
        out.writeString(this.baseUrl);
        out.writeString(this.sessionId);
        out.writeInt(this.ttl);
    }

    public static final class SessionDetailsCreator implements Parcelable.Creator {
        public static SessionDetails create(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, "parcel");
            // Java evaluates the arguments left to right, which matches the write order. A null
            // string read back is rejected by the constructor's checks.
            return new SessionDetails(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public static SessionDetails[] createArray(int size) {
            return new SessionDetails[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    }
}
