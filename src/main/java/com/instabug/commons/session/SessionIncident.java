/*
 * Holds one incident record tied to a session: the session id, an optional incident id, the
 * incident type, a validation status and a numeric id. Equality, hashing and the text form all use
 * the same five fields, so two records differ as soon as any one field differs. The second
 * constructor fills in defaults picked by a bit mask: status 0, and id from the current time in
 * milliseconds.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIncident {
    private final String sessionId;
    private final String incidentId;
    private final Incident.Type incidentType;
    private final int validationStatus;
    private final long id;

    /**
     * The sessionId and incidentType arguments must be non-null, because checkNotNullParameter
     * throws on null; incidentId may be null.
     */
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(incidentType, "incidentType");
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }

    public final Incident.Type getIncidentType() {
        return this.incidentType;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getValidationStatus() {
        return this.validationStatus;
    }

    /**
     * Any positive status counts as validated, while zero and negative values do not.
     */
    public final boolean isValidated() {
        return this.validationStatus > 0;
    }

    // Default-arguments constructor: mask bit 8 defaults validationStatus to 0, bit 0x10 defaults id to the current time
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 0x18 ignores both passed values and gives status 0 with id equal to
        // System.currentTimeMillis(), while mask 0 keeps both passed values.
        this(sessionId, incidentId, incidentType, (defaultsMask & 8) != 0 ? 0 : validationStatus, (defaultsMask & 0x10) != 0 ? System.currentTimeMillis() : id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionIncident)) {
            return false;
        }
        SessionIncident that = (SessionIncident)other;
        // areEqual treats two null incident ids as equal, so a null incidentId on both sides does
        // not break equality.
        if (!Intrinsics.areEqual((Object)this.sessionId, (Object)that.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.incidentId, (Object)that.incidentId)) {
            return false;
        }
        if (this.incidentType != that.incidentType) {
            return false;
        }
        if (this.validationStatus != that.validationStatus) {
            return false;
        }
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // A null incidentId adds 0 to the hash. The 31-multiplier chain covers the same fields
        // that equals compares, so equal records always hash alike.
        int hashCode = this.sessionId.hashCode();
        String string = this.incidentId;
        return (((hashCode * 31 + (string == null ? 0 : string.hashCode())) * 31 + this.incidentType.hashCode()) * 31 + this.validationStatus) * 31 + Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "SessionIncident(sessionId=" + this.sessionId + ", incidentId=" + this.incidentId + ", incidentType=" + this.incidentType + ", validationStatus=" + this.validationStatus + ", id=" + this.id + ')';
    }
}
