package com.app.dream11.social.contactsync.features

/** Which phone contacts the contact-sync screen lists (NONE: no filter). */
enum class ContactsType {
    NONE,
    NON_DREAM11_CONTACTS,
}
