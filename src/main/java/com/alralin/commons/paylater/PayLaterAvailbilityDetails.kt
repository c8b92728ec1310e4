package com.alralin.commons.paylater

data class PayLaterAvailbilityDetails(
    val isEligible: Boolean,
    val isLinked: Boolean
)
