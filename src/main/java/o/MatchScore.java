package o;

/**
 * Written for the first commit's caller o/ParentComponent: what ParentComponent.getMatchScore() provides. The caller uses no member of it.
 */
public interface MatchScore {
}
