package o;

/**
 * Written for the first commit's o/ChildComponent, which names this type and calls none of its
 * members: the executor the component builder takes through withHandlerExecutor(). No file of the
 * first commit holds it.
 */
public interface TaskExecutor {
}
