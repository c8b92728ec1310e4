package com.alralin.commons.cards

/** How the customer consents to card tokenisation. */
enum class ConsentType {
    IMPLICIT,
    EXPLICIT,
    NONE
}
