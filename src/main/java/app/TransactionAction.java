package app;

/**
 * Written for its caller app/TransactionHolder.
 * TransactionHolder implements it and overrides nothing, so it has no members.
 */
public interface TransactionAction {
}
