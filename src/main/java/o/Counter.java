package o;

/**
 * Written for its caller o/ParentComponent: what ParentComponent.getCounter() provides. The caller uses no member of it.
 */
public interface Counter {
}
