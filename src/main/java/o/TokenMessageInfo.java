/*
 * Holds six nullable strings of token consent messaging and gives them value semantics: equals,
 * hashCode and toString all cover every field. Only four fields have getters. textColor and
 * backgroundColor appear only in those three methods.
 */
package o;

import java.util.Objects;

public final class TokenMessageInfo {
    private String consentMessage;
    private String pennyDropInfoText;
    private String consentInfoText;
    private String textColor;
    private String backgroundColor;
    private String disableMessage;

    public final String getDisableMessage() {
        return disableMessage;
    }

    public final String getConsentInfoText() {
        return consentInfoText;
    }

    public final String getConsentMessage() {
        return consentMessage;
    }

    public final String getPennyDropInfoText() {
        return pennyDropInfoText;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check skips the six field comparisons when both references are the same
        // object.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make equals
        // asymmetric.
        if (!(other instanceof TokenMessageInfo)) {
            return false;
        }
        TokenMessageInfo info = (TokenMessageInfo) other;
        // Objects.equals treats two nulls as equal, so two instances whose fields are all null
        // compare equal and, through hashCode, hash alike.
        if (!Objects.equals(disableMessage, info.disableMessage)) {
            return false;
        }
        if (!Objects.equals(consentInfoText, info.consentInfoText)) {
            return false;
        }
        if (!Objects.equals(consentMessage, info.consentMessage)) {
            return false;
        }
        if (!Objects.equals(textColor, info.textColor)) {
            return false;
        }
        if (!Objects.equals(pennyDropInfoText, info.pennyDropInfoText)) {
            return false;
        }
        if (!Objects.equals(backgroundColor, info.backgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes each field null-safely, as equals compares them; the fields are
        // combined in the usual 31-multiplier pattern.
        return ((((Objects.hashCode(disableMessage) * 31 + Objects.hashCode(consentInfoText)) * 31
                + Objects.hashCode(consentMessage)) * 31 + Objects.hashCode(textColor)) * 31
                + Objects.hashCode(pennyDropInfoText)) * 31 + Objects.hashCode(backgroundColor);
    }

    @Override
    public String toString() {
        // StringBuilder.append prints null as "null". With only disableMessage set to "x", the
        // result begins "TokenMessageInfo(disableMessage=x, consentInfoText=null" and ends
        // "backgroundColor=null)".
        return new StringBuilder("TokenMessageInfo(disableMessage=").append(disableMessage)
                .append(", consentInfoText=").append(consentInfoText).append(", consentMessage=")
                .append(consentMessage).append(", textColor=").append(textColor).append(", pennyDropInfoText=")
                .append(pennyDropInfoText).append(", backgroundColor=").append(backgroundColor).append(")")
                .toString();
    }
}
