package o;

/**
 * Written for o/BaseEventHandler: the event its subclasses receive in
 * onScreen. No caller names a member of it, so it holds none.
 */
public interface ScreenEvent {
}
