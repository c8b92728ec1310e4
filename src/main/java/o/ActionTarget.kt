package o

/** The parameter type of EmptyActionHandler; no member of it is used. */
interface ActionTarget
