package o

/** Written for o/ProxyWrapping (its one user); no member of it is named there. */
interface WrappingBase
