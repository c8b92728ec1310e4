/*
 * Groups a list of Element values under one title string.
 */
package com.alralin.commons.pay_instrument

data class PaymentSection(
    val title: String,
    val elements: List<Element>,
)
