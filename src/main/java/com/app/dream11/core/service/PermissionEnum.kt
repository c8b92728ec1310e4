package com.app.dream11.core.service

/** The outcome of asking the user for a runtime permission. */
enum class PermissionEnum {
    SUCCESS,
    DENIED,
}
