/*
 * Marker type for payment actions that can be disposed.
 */
package o;

public interface PaymentAction extends DisposableAction {
}
