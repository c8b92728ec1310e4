package app;

final class TransactionHolder<R> implements TransactionAction
{
    /**
     * Only checks that the transaction is non-null; the transaction is not stored.
     */
    public TransactionHolder(final Transactions.Transaction transaction) {
        Checks.checkNotNullParameter(transaction, "transaction");
    }
}
