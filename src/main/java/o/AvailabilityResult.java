/*
 * Pairs a boolean availability flag with an AvailabilityCode in an immutable value; the
 * constructor does not check the two against each other, so they need not agree.
 */
package o;

import com.alralin.commons.AvailabilityCode;

public final class AvailabilityResult {
    private final boolean available;
    private final AvailabilityCode availability;

    public AvailabilityResult(boolean available, AvailabilityCode availabilityCode) {
        this.available = available;
        this.availability = availabilityCode;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final AvailabilityCode getAvailability() {
        return this.availability;
    }
}
