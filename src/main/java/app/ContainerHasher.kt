package app

/**
 * "out A" lets containers of any subtype of A be hashed.
 */
interface ContainerHasher<A> : Hasher<Container<out A>>, Provider2<A> {
    fun elementHasher(): Hasher<A>

    class Defaults
}
