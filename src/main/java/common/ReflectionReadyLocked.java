/*
 * Marker interface that extends BaseContract and adds no members.
 */
package common;

public interface ReflectionReadyLocked extends BaseContract {
}
