package app;

/**
 * Combines five callback interfaces into one type that adds no members of its own.
 */
public interface PaymentCallbacks extends PaymentSessionCallback, o.BankPageLauncher, o.NotificationDispatcher.CardService, UpiCallback, PayLaterCallback {
}
