/*
 * Extends BaseContract and declares no members of its own, so it exposes exactly what BaseContract
 * does.
 */
package o;

public interface ExtendedContract extends BaseContract {
}
