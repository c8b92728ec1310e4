package o

/** Empty open base of o/UnsignedArrayExtensions; no member of it is used. */
open class UnsignedArrayExtensionsBase
