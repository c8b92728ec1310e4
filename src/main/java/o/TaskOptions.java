package o;

/**
 * Written for o/TaskContinuation: the options it captures and hands to
 * TaskFactory.createTask. No first-commit file reads a member of it, and none holds the type.
 */
public interface TaskOptions {
}
