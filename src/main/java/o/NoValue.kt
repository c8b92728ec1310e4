package o

/**
 * Written for the first commit's caller o/StartedLaunchLambda (`initialValue === NO_VALUE`): the
 * marker passed as the initial value of a shared flow that has none, like kotlinx.coroutines' own
 * NO_VALUE symbol (internal to that library, so out of reach here). Compared by identity only.
 */
@JvmField
val NO_VALUE: Any = object {
    override fun toString(): String = "NO_VALUE"
}
