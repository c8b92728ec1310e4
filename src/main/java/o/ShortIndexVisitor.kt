package o

/** The parameter type of ShortIndexVisitorLambda; no member of it is used. */
interface ShortIndexVisitor
