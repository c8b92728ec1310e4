package o;

/**
 * The handle o.DelayedExecutor.schedule returns; no caller uses a member of it.
 */
public interface Cancelable {
}
