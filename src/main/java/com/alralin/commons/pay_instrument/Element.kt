package com.alralin.commons.pay_instrument

/** An entry of a payment section. */
interface Element
