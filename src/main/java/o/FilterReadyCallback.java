package o;

/**
 * Declares no members. It is the callback handed to ReadyChecker.requestFilter.
 */
public class FilterReadyCallback implements ReadyChecker.ReadyCallback {
}
