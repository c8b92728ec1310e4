/*
 * Declares MapperHelpers as an empty class with no members.
 */
package o

class MapperHelpers
