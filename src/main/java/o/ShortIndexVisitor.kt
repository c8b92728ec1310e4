package o

/** The parameter type of ShortIndexVisitorLambda (the first commit does not hold it); no member of it is used. */
interface ShortIndexVisitor
