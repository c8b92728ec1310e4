/*
 * Declares ProviderLookups, an empty class with no members or state.
 */
package o

class ProviderLookups
