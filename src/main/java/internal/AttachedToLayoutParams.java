/*
 * Declares a final class with no members that only implements WindowInsetsHolder.
 */
package internal;

public final class AttachedToLayoutParams implements WindowInsetsHolder {}
