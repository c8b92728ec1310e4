package o;

/** The type o/FunctionDelegateProvider names (the first commit does not hold it); no member of it is used. */
public interface FunctionDelegate<T> {
}
