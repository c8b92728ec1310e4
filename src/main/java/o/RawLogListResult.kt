/*
 * Result type whose Success case carries a log list and its signature as byte arrays, compared by
 * content.
 */
package o

sealed interface RawLogListResult {
    data class Success(val logList: ByteArray, val signature: ByteArray) : RawLogListResult {
        /**
         * Generated data-class equality would compare array references, so both arrays are
         * compared by content instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Success
            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false
            return true
        }

        override fun hashCode(): Int {
            return logList.contentHashCode() * 31 + signature.contentHashCode()
        }
    }

    open class values : RawLogListResult
}
