/*
 * Builds the localized consent text for a card flow. consentText first formats the amount, then
 * picks a string resource by flow and, for add-and-pay, by consent type. The amount is inserted
 * wherever the chosen resource takes it. The class holds no state, and the INSTANCE singleton sits
 * alongside the static method.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lib.dreampay.R;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;

import kotlin.NoWhenBranchMatchedException;

public final class ConsentMessages {
    public static final ConsentMessages INSTANCE = new ConsentMessages();

    private ConsentMessages() {
    }

    public static String consentText(Context context, CardConsentFlowEnum flow, ConsentType consentType, double amount) {
        String amountStr;
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) flow, "flow");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // Truncates toward zero to test for a fractional part. For example, 25.0 gives "25" and
        // 25.5 gives "25.5". An amount beyond int range clamps here, so the test then falls
        // through to String.valueOf(amount).
        int whole = (int) amount;
        // Whole amounts are shown without a fractional part
        if (amount - whole > 0.0d) {
            amountStr = String.valueOf(amount);
        } else {
            amountStr = String.valueOf(whole);
        }
        String string;
        switch (flow) {
            case ADD_CARD_AND_PAY:
                // IMPLICIT consent gets the save-and-pay text. Every other consent type gets the
                // plain pay text, and both are filled with amountStr.
                string = consentType == ConsentType.IMPLICIT ? context.getResources().getString(R.string.dpay_save_pay, new Object[]{amountStr}) : context.getResources().getString(R.string.dpay_pay, new Object[]{amountStr});
                Intrinsics.checkNotNullExpressionValue((Object) string, "{\n                when (consentType) {\n                    ConsentType.IMPLICIT ->\n                        context.resources.getString(R.string.dpay_save_pay, amountStr)\n                    else ->\n                        context.resources.getString(R.string.dpay_pay, amountStr)\n\n                }\n            }");
                return string;
            case ADD_CARD:
                // Adding a card without paying uses text that takes no amount, so amountStr goes
                // unused on this path.
                string = context.getResources().getString(R.string.dpay_save);
                Intrinsics.checkNotNullExpressionValue((Object) string, "context.resources.getString(R.string.dpay_save)");
                return string;
            case SAVED_CARD:
                string = context.getResources().getString(R.string.dpay_pay, new Object[]{amountStr});
                Intrinsics.checkNotNullExpressionValue((Object) string, "context.resources.getString(R.string.dpay_pay, amountStr)");
                return string;
            // Catches any flow constant not matched above and throws, as an exhaustive when would.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
