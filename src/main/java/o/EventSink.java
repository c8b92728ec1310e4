package o;

/** Marks the payments SDK's event loggers (o/PaymentEventLogger); the tree calls nothing on it. */
public interface EventSink {
}
