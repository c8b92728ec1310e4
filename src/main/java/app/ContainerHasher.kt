/*
 * Declares hashing and equality for Arrow sequences plus a per-element hasher.
 */
package app

import arrow.core.SequenceK
import arrow.core.extensions.SequenceKEq
import arrow.typeclasses.Hash as Hasher

interface ContainerHasher<A> : Hasher<SequenceK<out A>>, SequenceKEq<A> {
    fun elementHasher(): Hasher<A>

    class Defaults
}
