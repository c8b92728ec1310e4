/*
 * Holds card BIN eligibility data: artwork, icon and text colour, card type and issuer, consent
 * settings, block and payment flags, and tokenisation messages from the eligibility query types.
 * Callers read fields through getters. equals, hashCode and toString each cover all fourteen
 * fields in declaration order, so two instances with the same contents behave as the same value in
 * sets and as map keys.
 */
package app;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationKnowMoreDetails;
import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationMessages;

public final class BinInfo {

    private String artwork;

    private boolean disablePayment;

    /**
     * No getter reads this field; it matters only to equals, hashCode and toString.
     */
    private String flowType;

    private String icon;

    /**
     * Nested type from the eligibility query; equality and hashing for this field rely on that
     * type's own equals and hashCode.
     */
    private TokenisationKnowMoreDetails tokenisationKnowMoreDetails;

    private String cardType;

    private boolean shouldBlock;

    private String consentType;

    private boolean preselectConsent;

    private String cardBin;

    private String textColor;

    private TokenisationMessages tokenisationMessages;

    private String message;

    private String cardIssuer;

    public final String getArtwork() {
        return this.artwork;
    }

    public final boolean isDisablePayment() {
        return this.disablePayment;
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * Returns the stored nested object itself, so a caller gets the same instance that equals
     * compares.
     */
    public final TokenisationKnowMoreDetails getTokenisationKnowMoreDetails() {
        return this.tokenisationKnowMoreDetails;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final boolean isShouldBlock() {
        return this.shouldBlock;
    }

    public final String getConsentType() {
        return this.consentType;
    }

    public final boolean isPreselectConsent() {
        return this.preselectConsent;
    }

    public final String getCardBin() {
        return this.cardBin;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final TokenisationMessages getTokenisationMessages() {
        return this.tokenisationMessages;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getCardIssuer() {
        return this.cardIssuer;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns early, so an object equals itself without any field
        // comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; BinInfo is final, so no
        // subclass can make the comparison one-sided.
        if (!(obj instanceof BinInfo)) {
            return false;
        }
        BinInfo binInfo = (BinInfo) obj;
        // Intrinsics.areEqual counts two nulls as equal and a null against a non-null as unequal;
        // otherwise it calls equals on the first value.
        if (!Intrinsics.areEqual((Object) this.artwork, (Object) binInfo.artwork)) {
            return false;
        }
        // Booleans compare directly. Checks run in declaration order, and the first mismatch
        // returns false without looking at later fields.
        if (this.disablePayment != binInfo.disablePayment) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.flowType, (Object) binInfo.flowType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.icon, (Object) binInfo.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenisationKnowMoreDetails, binInfo.tokenisationKnowMoreDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.cardType, (Object) binInfo.cardType)) {
            return false;
        }
        if (this.shouldBlock != binInfo.shouldBlock) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.consentType, (Object) binInfo.consentType)) {
            return false;
        }
        if (this.preselectConsent != binInfo.preselectConsent) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.cardBin, (Object) binInfo.cardBin)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.textColor, (Object) binInfo.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenisationMessages, binInfo.tokenisationMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.message, (Object) binInfo.message)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.cardIssuer, (Object) binInfo.cardIssuer)) {
            return false;
        }
        // Reached only when all fourteen fields match, which keeps equal objects giving the same
        // hashCode below.
        return true;
    }

    /**
     * Hashes the same fields as equals with a multiply-by-31 chain, booleans adding 1 or 0.
     * Flipping only disablePayment shifts the result by 31^12, wrapping in int arithmetic;
     * cardIssuer is added last with multiplier 1. A null reference field contributes 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((Objects.hashCode(this.artwork) * 31) + (this.disablePayment ? 1 : 0)) * 31;
        int hashCode2 = (hashCode + Objects.hashCode(this.flowType)) * 31;
        int hashCode3 = (hashCode2 + Objects.hashCode(this.icon)) * 31;
        int hashCode4 = (hashCode3 + Objects.hashCode(this.tokenisationKnowMoreDetails)) * 31;
        int hashCode5 = (((hashCode4 + Objects.hashCode(this.cardType)) * 31) + (this.shouldBlock ? 1 : 0)) * 31;
        int hashCode6 = (hashCode5 + Objects.hashCode(this.consentType)) * 31;
        int hashCode7 = (hashCode6 + (this.preselectConsent ? 1 : 0)) * 31;
        int hashCode8 = (hashCode7 + Objects.hashCode(this.cardBin)) * 31;
        int hashCode9 = (hashCode8 + Objects.hashCode(this.textColor)) * 31;
        int hashCode10 = (((hashCode9 + Objects.hashCode(this.tokenisationMessages)) * 31) + Objects.hashCode(this.message)) * 31;
        return hashCode10 + Objects.hashCode(this.cardIssuer);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including flowType, which has no getter; null
        // fields print as the text null, and nested types print through their own toString.
        return "BinInfo(artwork=" + this.artwork + ", disablePayment=" + this.disablePayment + ", flowType=" + this.flowType + ", icon=" + this.icon + ", tokenisationKnowMoreDetails=" + this.tokenisationKnowMoreDetails + ", cardType=" + this.cardType + ", shouldBlock=" + this.shouldBlock + ", consentType=" + this.consentType + ", preselectConsent=" + this.preselectConsent + ", cardBin=" + this.cardBin + ", textColor=" + this.textColor + ", tokenisationMessages=" + this.tokenisationMessages + ", message=" + this.message + ", cardIssuer=" + this.cardIssuer + ")";
    }
}
