/*
 * Builds the invoker for a reflected service method, rejecting unusable return types before
 * delegating to HttpMethodInvoker.create.
 */
package o;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

abstract class MethodInvoker<T> {
  static <T> MethodInvoker<T> create(RestClient server, Method method) {
    // Annotations are parsed before the return type is checked, so annotation errors surface
    // first.
    RequestSpec annotations = RequestSpec.parse(server, method);
    Type returnType = method.getGenericReturnType();
    if (ReflectionUtils.hasUnresolvableType(returnType)) {
      throw ReflectionUtils.methodError(method,
          "Method return type must not include a type variable or wildcard: %s", returnType);
    }

    if (returnType == void.class) {
      throw ReflectionUtils.methodError(method, "Service methods cannot return void.");
    }

    return HttpMethodInvoker.create(server, method, annotations);
  }

  abstract T invoke(Object[] args);
}
