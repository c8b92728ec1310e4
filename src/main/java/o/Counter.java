package o;

/**
 * Written for the first commit's caller o/ParentComponent: what ParentComponent.getCounter() provides. The caller uses no member of it.
 */
public interface Counter {
}
