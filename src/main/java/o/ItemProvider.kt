/*
 * A container whose elements are Wrapped values of A; the nested Defaults class is empty.
 */
package o

interface ItemProvider<A> : Container<Wrapped<A>> {
    class Defaults
}
