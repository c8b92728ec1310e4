package core

/** Empty base of core/DerivedTypeclass; no member of it is used. */
interface BaseTypeclass<F>
