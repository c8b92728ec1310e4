/*
 * Represents a channel operation result as a bare Object: an ordinary value means success, a
 * Failed instance means failure, and a Closed instance (a Failed subtype) means the channel closed
 * with an optional cause. The Companion factories and wrapValue return that object unchanged, and
 * the static helpers inspect it. box wraps it in a ChannelOutcome only when value-based equals,
 * hashCode and toString are needed.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelOutcome<T> {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Shared Failed instance that Companion.failure returns, so every plain failure is this one
     * object.
     */
    private static final Failed pending = new Failed();
    private final Object value;

    private ChannelOutcome(Object obj) {
        this.value = obj;
    }

    public static final boolean isClosed(Object obj) {
        return obj instanceof Closed;
    }

    /**
     * Returns null for both Failed and Closed; a successful null value also yields null, so
     * callers cannot tell these cases apart here.
     */
    public static final Object valueOrNull(Object obj) {
        return !(obj instanceof Failed) ? obj : null;
    }

    /**
     * Because Closed extends Failed, this one check lets every non-failure value through, and only
     * failures reach the throwing branches below.
     */
    public static final Object getOrThrow(Object obj) {
        if (!(obj instanceof Failed)) {
            return obj;
        }
        // A Closed with a cause rethrows that cause unchanged; a Closed with a null cause, or a
        // plain Failed, falls through to the IllegalStateException.
        if (obj instanceof Closed) {
            Throwable th = ((Closed) obj).exception;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
        StringBuilder sb = new StringBuilder("Trying to call 'getOrThrow' on a failed channel result: ");
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static final Throwable exceptionOrNull(Object obj) {
        Closed closed = obj instanceof Closed ? (Closed) obj : null;
        if (closed != null) {
            return closed.exception;
        }
        return null;
    }

    @Override
    public String toString() {
        return toString(this.value);
    }

    public static String toString(Object obj) {
        if (obj instanceof Closed) {
            return obj.toString();
        }
        StringBuilder sb = new StringBuilder("Value(");
        sb.append(obj);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    /**
     * A null value hashes to 0, the same result Closed.hashCode gives for a null cause.
     */
    public static int hashCodeOf(Object obj) {
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public static final ChannelOutcome box(Object obj) {
        return new ChannelOutcome<>(obj);
    }

    /**
     * Compares the raw value with the unboxed content of another ChannelOutcome using
     * null-tolerant equality; obj2 of any other type is unequal.
     */
    public static boolean valueEquals(Object obj, Object obj2) {
        if (!(obj2 instanceof ChannelOutcome)) {
            return false;
        }
        if (!Intrinsics.areEqual(obj, ((ChannelOutcome) obj2).unbox())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }

    public final Object unbox() {
        return this.value;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Closed extends Failed {
        public final Throwable exception;

        public Closed(Throwable th) {
            this.exception = th;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof Closed) && Intrinsics.areEqual(this.exception, ((Closed) obj).exception);
        }

        @Override
        public int hashCode() {
            Throwable th = this.exception;
            if (th != null) {
                return th.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Closed(");
            sb.append(this.exception);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static <E> Object success(E e) {
            return ChannelOutcome.wrapValue(e);
        }

        public static <E> Object failure() {
            return ChannelOutcome.wrapValue(ChannelOutcome.getPending());
        }

        public static <E> Object closed(Throwable th) {
            return ChannelOutcome.wrapValue(new Closed(th));
        }

        public Companion(byte b) {
            this();
        }
    }

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    public static final Failed getPending() {
        return pending;
    }

    /**
     * Identity function: success, failure and closed results are stored as the object itself, with
     * no wrapper allocated.
     */
    public static <T> Object wrapValue(Object obj) {
        return obj;
    }
}
