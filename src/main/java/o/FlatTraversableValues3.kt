package o

import app.identity

// Function reference to identity, for traversals that need no further mapping.
val identityReference: (Kind<*, *>) -> Kind<*, *> = ::identity
