package com.alralin.nonui

/**
 * Card number checks for the card number field (com/alralin/widgets/DPayEditText): the Luhn
 * checksum over the digits, and American Express by its 34/37 prefix.
 */
class CardValidator(private val cardNumber: String) {

    /** True for 12 to 19 digits (nothing else) whose Luhn sum is a multiple of 10. */
    fun isValidCardNumber(): Boolean {
        if (cardNumber.length !in 12..19 || !cardNumber.all { it in '0'..'9' }) return false
        var sum = 0
        cardNumber.reversed().forEachIndexed { index, c ->
            var digit = c - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    companion object {
        fun isAmexCard(cardNumber: String): Boolean = cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
