/*
 * Symbol constants naming queue outcomes: empty, offer success or failure, poll and enqueue
 * failure, and an invoked close handler. Each is a distinct object created once with the class.
 */
package o;
import kotlinx.coroutines.internal.Symbol;

public final class QueueStatus {
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
}
