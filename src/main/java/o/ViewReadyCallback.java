package o;

/**
 * Declares no members. It is the callback handed to ReadyChecker.requestElement.
 */
public class ViewReadyCallback implements ReadyChecker.ReadyCallback {
}
