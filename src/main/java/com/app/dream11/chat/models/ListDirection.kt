package com.app.dream11.chat.models

/** Where a page of messages joins the shown list: older pages at the top, newer at the bottom. */
enum class ListDirection {
    TOP,
    BOTTOM
}
