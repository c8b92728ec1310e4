package com.app.dream11.model

import com.app.dream11.core.ErrorActionEnum
import common.ErrorInfo

/** A message shown when an error policy takes one of the listed actions. */
class StateErrorMessage(val actionEnums: List<ErrorActionEnum> = emptyList(), val message: ErrorInfo? = null)
