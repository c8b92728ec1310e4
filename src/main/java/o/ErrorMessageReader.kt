/*
 * Error callback that reads the throwable's message and keeps nothing.
 */
package o

public object ErrorMessageReader : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.message
    }
}
