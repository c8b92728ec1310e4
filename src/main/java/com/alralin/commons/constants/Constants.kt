package com.alralin.commons.constants

/** Texts of the SDK's own errors. */
object Constants {
    object ErrorMessages {
        /** The FE005 description: the wallet does not offer the operation. */
        fun unsupported(operation: String, wallet: String): String = "$operation is not supported for $wallet"
    }
}
