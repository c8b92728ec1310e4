package o

/** Written for the first commit's o/ProxyWrapping (its one user); no member of it is named there. */
interface WrappingSupport
