package o;

/**
 * Written for o/TaskContinuation: the options it captures and hands to
 * TaskFactory.createTask. No file reads a member of it.
 */
public interface TaskOptions {
}
