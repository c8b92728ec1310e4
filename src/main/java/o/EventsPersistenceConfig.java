/*
 * Immutable value that holds one long persistence interval. Equality and hash depend only on that
 * number, so two configs with the same interval behave as the same key in maps and comparisons.
 */
package o;

public final class EventsPersistenceConfig {
    private final long persistentInterval;

    public EventsPersistenceConfig(long persistentInterval) {
        this.persistentInterval = persistentInterval;
    }

    public final long getPersistentInterval() {
        return this.persistentInterval;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof EventsPersistenceConfig) && this.persistentInterval == ((EventsPersistenceConfig) other).persistentInterval);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.persistentInterval);
    }

    @Override
    public String toString() {
        return "EventsPersistenceConfig(persistentInterval=" + this.persistentInterval + ")";
    }
}
