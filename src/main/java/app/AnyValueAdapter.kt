/*
 * Joins TypedAdapter<Any> and ValueAdapter into one type with a companion.
 */
package app

interface AnyValueAdapter :
    TypedAdapter<Any>,
    ValueAdapter {

    companion object Converters
}
