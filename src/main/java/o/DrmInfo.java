/*
 * Immutable value pairing a DRM type with a security level, both required non-null by the
 * constructor. Equality compares the two fields with ==, and hashCode multiplies the type's hash
 * by 31 and adds the level's hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

public final class DrmInfo {

    private final DRMType drmType;
    private final DRMSecurityLevel securityLevel;

    public DrmInfo(DRMType drmType, DRMSecurityLevel securityLevel) {
        Intrinsics.checkNotNullParameter(drmType, "drmType");
        Intrinsics.checkNotNullParameter(securityLevel, "securityLevel");
        this.drmType = drmType;
        this.securityLevel = securityLevel;
    }

    public final DRMType getDrmType() {
        return this.drmType;
    }

    public final DRMSecurityLevel getSecurityLevel() {
        return this.securityLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmInfo)) {
            return false;
        }
        DrmInfo drmInfo = (DrmInfo) obj;
        return this.drmType != drmInfo.drmType ? false : this.securityLevel == drmInfo.securityLevel;
    }

    @Override
    public int hashCode() {
        return (this.drmType.hashCode() * 31) + this.securityLevel.hashCode();
    }

    @Override
    public java.lang.String toString() {
        // The printed label is DRMInfra rather than the class name, so any log parsing or test
        // matching this text must use that label.
        return "DRMInfra(" +
                "drmType=" + this.drmType + ", " +
                "securityLevel=" + this.securityLevel + ')';
    }
}
