package core

/** Empty base of core/DerivedTypeclass; the first commit does not hold it and no member of it is used. */
interface BaseTypeclass<F>
