/*
 * Rejects a null transaction and keeps nothing from it.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

final class TransactionHolder<R> implements TransactionAction
{
    public TransactionHolder(final Transactions.Transaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
    }
}
