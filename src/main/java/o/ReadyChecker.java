package o;

/**
 * Written for the first commit's callers o/FilterReadyCallback and o/ViewReadyCallback, which
 * implement ReadyChecker.ReadyCallback and declare no members (o/ElementFinderImpl hands them
 * to ReadyChecker.requestFilter / requestElement). Only the callback type is written here: a
 * plain interface with no members, as its implementers declare none.
 */
public final class ReadyChecker {
    private ReadyChecker() {
    }

    public interface ReadyCallback {
    }
}
