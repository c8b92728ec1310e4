package com.alralin.commons.pay_instrument

/** A payment option row: its shown name, the key it is stored under and a second line. */
abstract class PaymentInstrument(
    name: String,
    val primaryKey: String?,
    val title2: String?,
    iconUrl: String?,
) : Element {
    val title: String = name
    abstract val iconUrl: String?
}
