package o

/**
 * Written for the first commit's o/ProxyWrapping (its one user, which extends it as Wrapping<Any>);
 * no member of it is named there.
 */
interface Wrapping<A>
