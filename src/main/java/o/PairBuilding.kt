/*
 * Declares PairBuilding, an interface with no members of its own.
 */
package o

interface PairBuilding
