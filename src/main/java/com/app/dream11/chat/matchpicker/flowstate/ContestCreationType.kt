package com.app.dream11.chat.matchpicker.flowstate

/** Where a contest is being created from: a private contest, or a one-to-one chat's head-to-head. */
enum class ContestCreationType {
    PRIVATE_CONTEST,
    DM_CHAT,
}
