/*
 * Supplies a FunctionDelegate, with an unspecified type argument, to its callers.
 */
package o;

public interface FunctionDelegateProvider {
   FunctionDelegate<?> getFunctionDelegate();
}
