/*
 * Empty final implementation of MenuBuilder that adds no members.
 */
package o;

public final class ModeHolder implements MenuBuilder {}
