package com.app.dream11.core

import com.app.dream11.model.DefaultErrorMessage

/** The contents of "errorpolicy.json": the API error policies and the default messages by HTTP code range. */
class ErrorPolicies(
    val apiErrorPolicies: List<ApiErrorPolicy>? = null,
    val defaultMessages: List<DefaultErrorMessage> = emptyList(),
)
