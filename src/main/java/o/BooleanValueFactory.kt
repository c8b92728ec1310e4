/*
 * Hands out a supplier function whose calls build BooleanValue(false).
 */
package o

class BooleanValueFactory {

    companion object Creator {
        fun create(): () -> BooleanValue {
            return NewBooleanValue
        }
    }
}
