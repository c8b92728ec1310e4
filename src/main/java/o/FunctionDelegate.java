package o;

/** The type o/FunctionDelegateProvider names; no member of it is used. */
public interface FunctionDelegate<T> {
}
