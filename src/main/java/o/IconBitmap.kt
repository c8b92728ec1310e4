/*
 * Empty class with no members or behaviour.
 */
package o

class IconBitmap
