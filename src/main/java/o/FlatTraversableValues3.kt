package o

import arrow.core.identity

// Function reference to identity, for traversals that need no further mapping.
val identityReference: (Kind<*, *>) -> Kind<*, *> = ::identity
