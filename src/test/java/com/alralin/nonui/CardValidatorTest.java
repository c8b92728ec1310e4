package com.alralin.nonui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardValidatorTest {
    @Test
    public void cardNumbersPassOnlyWithTheLuhnSumAndACardLength() {
        assertTrue(new CardValidator("4111111111111111").isValidCardNumber());
        assertTrue(new CardValidator("5500005555555559").isValidCardNumber());
        assertFalse(new CardValidator("4111111111111112").isValidCardNumber());
        assertFalse(new CardValidator("0000000000").isValidCardNumber());
        assertFalse(new CardValidator("4111 1111 1111 1111").isValidCardNumber());
    }

    @Test
    public void americanExpressIsKnownByItsPrefix() {
        assertTrue(CardValidator.Companion.isAmexCard("378282246310005"));
        assertTrue(CardValidator.Companion.isAmexCard("341111111111111"));
        assertFalse(CardValidator.Companion.isAmexCard("4111111111111111"));
    }
}
