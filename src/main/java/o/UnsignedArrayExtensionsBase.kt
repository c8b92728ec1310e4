package o

/** Empty open base of o/UnsignedArrayExtensions; the first commit does not hold it and no member of it is used. */
open class UnsignedArrayExtensionsBase
