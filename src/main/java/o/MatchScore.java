package o;

/**
 * Written for its caller o/ParentComponent: what ParentComponent.getMatchScore() provides. The caller uses no member of it.
 */
public interface MatchScore {
}
