package o;

/**
 * Each constant is a separate QueueState instance named after its field.
 */
public final class QueueStatus {
    public static final QueueState EMPTY = new QueueState("EMPTY");
    public static final QueueState OFFER_SUCCESS = new QueueState("OFFER_SUCCESS");
    public static final QueueState OFFER_FAILED = new QueueState("OFFER_FAILED");
    public static final QueueState POLL_FAILED = new QueueState("POLL_FAILED");
    public static final QueueState ENQUEUE_FAILED = new QueueState("ENQUEUE_FAILED");
    public static final QueueState ON_CLOSE_HANDLER_INVOKED = new QueueState("ON_CLOSE_HANDLER_INVOKED");
}
