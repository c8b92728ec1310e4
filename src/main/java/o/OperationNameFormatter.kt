package o

/**
 * Turns an operation's class name into the last segment of its per-operation URL:
 * "ProfileLiteQuery" becomes "profile-lite-query".
 */
object OperationNameFormatter {
    fun format(operationName: String): String =
        operationName.replace(Regex("([a-z0-9])([A-Z])"), "$1-$2").lowercase()
}
