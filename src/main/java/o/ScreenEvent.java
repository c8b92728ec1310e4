package o;

/**
 * Written for the first commit's o/BaseEventHandler: the event its subclasses receive in
 * onScreen. No caller names a member of it, so it holds none.
 */
public interface ScreenEvent {
}
