package app

import arrow.core.SequenceK as Container
import arrow.core.extensions.SequenceKEq as Provider2
import arrow.typeclasses.Hash as Hasher

/**
 * "out A" lets containers of any subtype of A be hashed.
 */
interface ContainerHasher<A> : Hasher<Container<out A>>, Provider2<A> {
    fun elementHasher(): Hasher<A>

    class Defaults
}
