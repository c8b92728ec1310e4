package common

/** The parameter type of NoOpMenuItemAction; no member of it is used. */
interface ConfigBuilder
