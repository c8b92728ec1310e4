/*
 * Adds no members to BaseToken; it only gives session tokens a distinct type.
 */
package o;

public interface SessionToken extends BaseToken {
}
