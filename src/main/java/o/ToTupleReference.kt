package o

class ToTupleReference internal constructor(private val receiver: Any?) : (Any?) -> ITrustedWebActivityCallback._Parcel {
    /**
     * The receiver fixed at construction is passed to cancel.valueOf along with each argument.
     */
    override fun invoke(p1: Any?) = cancel.valueOf(receiver, p1)
}
