package com.app.dream11.model

import com.app.dream11.core.CodeRange

/** The messages an error policy shows for HTTP codes in a range (see com.app.dream11.core.ErrorPolicies). */
class DefaultErrorMessage(val codeRange: CodeRange? = null, val messages: List<StateErrorMessage?>? = null)
