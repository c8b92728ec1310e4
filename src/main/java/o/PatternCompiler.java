package o;

/**
 * Written for o/Platform (a copy of Guava's
 * Platform), whose pattern compiler, Guava's PatternCompiler, is package-private. The two members
 * the copy calls and implements: compile a regular expression, and whether the compiler is usable.
 */
interface PatternCompiler {
  CommonPattern compile(String pattern);

  boolean isAvailable();
}
