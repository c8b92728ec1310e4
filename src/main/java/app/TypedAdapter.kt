package app

/** The type app/AnyValueAdapter names (the first commit does not hold it); no member of it is used. */
interface TypedAdapter<T>
