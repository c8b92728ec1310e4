/*
 * An immutable pair of longs, made through a mutable Builder whose setters return the builder for
 * chaining. Any value not set stays 0.
 */
package o;

public final class LongPair {
    private final long first;
    private final long second;

    static {
        new Builder().build();
    }

    /**
     * Package-private, so code outside this package gets instances through builder().
     */
    LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long first() {
        return first;
    }

    public long second() {
        return second;
    }

    public static final class Builder {
        // Both values default to zero
        private long first = 0L;
        private long second = 0L;

        Builder() {}

        public LongPair build() {
            return new LongPair(first, second);
        }

        public Builder first(long first) {
            this.first = first;
            return this;
        }

        public Builder second(long second) {
            this.second = second;
            return this;
        }
    }
}
