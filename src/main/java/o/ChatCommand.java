package o;

/**
 * Nothing here assigns delegate, so it stays null until a subclass or same-package code sets it.
 */
public abstract class ChatCommand<T, R> extends AccessibilityViewCommand<R> {
  protected AccessibilityRecordCompat$Api16Impl<T> delegate;
}
