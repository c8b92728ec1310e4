package app

/** The type app/AnyValueAdapter names; no member of it is used. */
interface TypedAdapter<T>
