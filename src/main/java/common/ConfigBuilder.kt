package common

/** The parameter type of NoOpMenuItemAction (the first commit does not hold it); no member of it is used. */
interface ConfigBuilder
