package o;

/**
 * Base named by o/PaymentAction: an action whose running requests can be cancelled together.
 */
public interface DisposableAction {
    void dispose();
}
