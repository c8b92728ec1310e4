package app

/** The receiver type of ListenerDefaults' no-op lambda (the first commit does not hold it); no member of it is used. */
interface ListenerBuilder
