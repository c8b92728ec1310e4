/*
 * Abstract base with no members; its package-private constructor allows direct subclasses only
 * within this package.
 */
package app;

public abstract class BaseState {
    BaseState() {
    }
}
