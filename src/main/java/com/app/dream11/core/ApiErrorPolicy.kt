package com.app.dream11.core

/**
 * How the app answers an API's error (o/UserDataManager reads these from "errorpolicy.json"): the
 * API URL it applies to ("ALL" for every API), the server's message code or an HTTP code range,
 * and the action to take. Written: the app names it without holding it.
 */
class ApiErrorPolicy(
    val apiUrl: String? = null,
    val msgCode: String? = null,
    val codeRange: CodeRange? = null,
    val actionEnum: ErrorActionEnum? = null,
)

/** An inclusive range of HTTP codes (500 to 599...). */
class CodeRange(val lowerBound: Int = 0, val upperBound: Int = 0)
