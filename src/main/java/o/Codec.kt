/*
 * Merges the Foldable, Traversable and ValueFormatter contracts over Any? into one type.
 */
package o

interface Codec : Foldable<Any?>, Traversable<Any?>, app.ValueFormatter<Any?>
