package app;

/**
 * Written for the first commit's caller app/TransactionHolder.
 * TransactionHolder implements it and overrides nothing, so it has no members.
 */
public interface TransactionAction {
}
