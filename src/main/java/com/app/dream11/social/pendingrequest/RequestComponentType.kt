package com.app.dream11.social.pendingrequest

/** The pending-request component a request group is shown in. */
enum class RequestComponentType {
    REQUEST_CAROUSAL,
    REQUEST_INDICATOR_BAR,
    REQUEST_INDICATOR_ICON
}
