package o;

/**
 * Written for o/Platform (a copy of Guava's
 * Platform): a compiled regular expression, standing where Guava's package-private CommonPattern
 * stands. The copy calls none of its members.
 */
public interface CommonPattern {
}
