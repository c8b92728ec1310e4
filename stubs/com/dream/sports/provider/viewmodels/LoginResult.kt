// Stand-in for the Dream Sports session provider module (not served): the outcome codes of a session
// check, as o/SessionViewModel.kt posts them and o/LoginData.java holds one
// (compared by reference there, as enum values are). The constants are the ones SessionViewModel names.
package com.dream.sports.provider.viewmodels

enum class LoginResult {
    CHECK_SESSION_ERROR,
    CHECK_SESSION_EXCEPTION,
    CHECK_SESSION_INVALID_SUCCESS_CODE,
    ERROR_CONSENT_REQUIRED,
    ERROR_INVALID_INPUT,
    ERROR_USER_LOGGED_OUT,
    EXCEPTION_COROUTINE,
    MARK_CONSENT_ERROR,
    MARK_CONSENT_EXCEPTION,
    MARK_CONSENT_INVALID_SUCCESS_CODE,
    MARK_CONSENT_SUCCESS
}
