/*
 * An open class that inherits from UnsignedArrayExtensionsBase and adds no members.
 */
package o

open class UnsignedArrayExtensions : UnsignedArrayExtensionsBase()
