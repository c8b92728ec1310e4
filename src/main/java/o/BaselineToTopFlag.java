/*
 * Immutable boolean flag with value equality; DISABLED is a shared instance holding false, and
 * equals and hashCode depend only on enabled.
 */
package o;

public final class BaselineToTopFlag {
    public static final BaselineToTopFlag DISABLED = new BaselineToTopFlag(false);
    public final boolean enabled;

    public BaselineToTopFlag(boolean z) {
        this.enabled = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (this.enabled != ((BaselineToTopFlag) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 when disabled and 0 when enabled, so equal flags always share a hash.
        return !this.enabled ? 1 : 0;
    }
}
