package com.alralin.commons.cards

/** Card category as the server names it; unknown names are UNKNOWN. */
enum class CardCategoryEnum {
    CREDIT,
    DEBIT,
    PREPAID,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun getObject(rawValue: String?): CardCategoryEnum =
            values().firstOrNull { it.name.equals(rawValue, ignoreCase = true) } ?: UNKNOWN
    }
}
