package common

// Written for common/WrapperSource and common/WrapperSourceValueFunction (an
// Arrow-style typeclass fragment; Arrow 0.x is not served): the three types they name, with only
// the member they call.

/** A source of values of A; WrapperSourceValueFunction reads it with get() on every call. */
interface Source<out A> {
    fun get(): A
}

/** The wrapped values a WrapperSource yields; no member of it is used. */
interface Wrapper<out A>

/** The part WrapperSource plays over A; no member of it is used. */
interface Component<A>
