package o

/**
 * Written for o/ProxyWrapping (its one user, which extends it as Wrapping<Any>);
 * no member of it is named there.
 */
interface Wrapping<A>
