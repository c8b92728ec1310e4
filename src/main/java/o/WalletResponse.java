/*
 * Value holder for a wallet's state: whether it is linked, exists and is eligible, whether a
 * transaction is possible, its balance, credit and debit limits, and its channel. All eight fields
 * are nullable boxed or String values that no code in this class assigns. Seven of them have
 * getters, and walletChannel has none. equals, hashCode and toString treat the fields in the same
 * order, starting with isLinked, so equal instances always hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WalletResponse
{
    private Boolean accountExist;
    private Double balance;
    private Double creditLimit;
    private Double debitLimit;
    private Boolean isEligible;
    private Boolean isLinked;
    private Boolean transactionPossible;
    /**
     * Included in equals, hashCode and toString even though this class declares no getter for it.
     */
    private String walletChannel;
    
    public final Boolean getAccountExist() {
        return this.accountExist;
    }
    
    public final Double getBalance() {
        return this.balance;
    }
    
    public final Double getCreditLimit() {
        return this.creditLimit;
    }
    
    public final Double getDebitLimit() {
        return this.debitLimit;
    }
    
    public final Boolean getIsEligible() {
        return this.isEligible;
    }
    
    public final Boolean getIsLinked() {
        return this.isLinked;
    }
    
    public final Boolean getTransactionPossible() {
        return this.transactionPossible;
    }
    
    /**
     * Boxed values use their own hashCode (Boolean gives 1231 for true and 1237 for false, Double
     * hashes its bit pattern), and null gives 0. Example: if every field is null except
     * debitLimit, all earlier terms are 0 and the result is exactly debitLimit.hashCode().
     */
    @Override
    public int hashCode() {
        final Boolean isLinked = this.isLinked;
        // Also serves as the debitLimit slot, filled last, so it stays 0 when debitLimit is null.
        int hashCode = 0;
        int hashCode2;
        if (isLinked == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = isLinked.hashCode();
        }
        final Boolean transactionPossible = this.transactionPossible;
        int hashCode3;
        if (transactionPossible == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = transactionPossible.hashCode();
        }
        final Double balance = this.balance;
        int hashCode4;
        if (balance == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = balance.hashCode();
        }
        final String walletChannel = this.walletChannel;
        int hashCode5;
        if (walletChannel == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = walletChannel.hashCode();
        }
        final Boolean accountExist = this.accountExist;
        int hashCode6;
        if (accountExist == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = accountExist.hashCode();
        }
        final Boolean isEligible = this.isEligible;
        int hashCode7;
        if (isEligible == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = isEligible.hashCode();
        }
        final Double creditLimit = this.creditLimit;
        int hashCode8;
        if (creditLimit == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = creditLimit.hashCode();
        }
        final Double debitLimit = this.debitLimit;
        if (debitLimit != null) {
            hashCode = debitLimit.hashCode();
        }
        // Each slot is multiplied by 31 once per later slot, so isLinked is scaled seven times and
        // debitLimit is added as is; overflow wraps silently.
        return ((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletResponse)) {
            return false;
        }
        final WalletResponse other = (WalletResponse)o;
        // Intrinsics.areEqual is null-safe and falls back to equals, so Double fields follow
        // Double.equals: NaN matches NaN while 0.0 and -0.0 differ, the same distinction the
        // bit-pattern hash makes.
        return Intrinsics.areEqual(this.isLinked, other.isLinked) && Intrinsics.areEqual(this.transactionPossible, other.transactionPossible) && Intrinsics.areEqual(this.balance, other.balance) && Intrinsics.areEqual((Object)this.walletChannel, (Object)other.walletChannel) && Intrinsics.areEqual(this.accountExist, other.accountExist) && Intrinsics.areEqual(this.isEligible, other.isEligible) && Intrinsics.areEqual(this.creditLimit, other.creditLimit) && Intrinsics.areEqual(this.debitLimit, other.debitLimit);
    }
    
    @Override
    public String toString() {
        final Boolean isLinked = this.isLinked;
        final Boolean transactionPossible = this.transactionPossible;
        final Double balance = this.balance;
        final String walletChannel = this.walletChannel;
        final Boolean accountExist = this.accountExist;
        final Boolean isEligible = this.isEligible;
        final Double creditLimit = this.creditLimit;
        final Double debitLimit = this.debitLimit;
        // Same field order as equals and hashCode; null fields print as null.
        final StringBuilder sb = new StringBuilder("WalletResponse(isLinked=");
        sb.append(isLinked);
        sb.append(", transactionPossible=");
        sb.append(transactionPossible);
        sb.append(", balance=");
        sb.append(balance);
        sb.append(", walletChannel=");
        sb.append(walletChannel);
        sb.append(", accountExist=");
        sb.append(accountExist);
        sb.append(", isEligible=");
        sb.append(isEligible);
        sb.append(", creditLimit=");
        sb.append(creditLimit);
        sb.append(", debitLimit=");
        sb.append(debitLimit);
        sb.append(")");
        return sb.toString();
    }
}
