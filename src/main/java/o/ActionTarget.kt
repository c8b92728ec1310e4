package o

/** The parameter type of EmptyActionHandler (the first commit does not hold it); no member of it is used. */
interface ActionTarget
