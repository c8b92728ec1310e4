package app

/** The receiver type of ListenerDefaults' no-op lambda; no member of it is used. */
interface ListenerBuilder
