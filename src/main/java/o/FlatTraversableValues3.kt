package o

// Function reference to identity, for traversals that need no further mapping.
val identityReference: (HigherKind) -> HigherKind = ::identity
