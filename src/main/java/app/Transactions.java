package app;

/**
 * Written for its caller app/TransactionHolder.
 * Its constructor takes a Transactions.Transaction and only checks it is non-null, so Transaction has no members.
 */
public final class Transactions {

    private Transactions() {
    }

    public interface Transaction {
    }
}
