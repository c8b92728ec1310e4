package common

/** An error shown by its title and message, without a server error behind it. */
data class ErrorInfo(val title: String?, val message: String?)
