package o;

/**
 * Written for its caller o/ChildComponent: the executor ChildComponent.Builder.withHandlerExecutor takes. The caller calls no member of it.
 */
public interface TaskExecutor {
}
