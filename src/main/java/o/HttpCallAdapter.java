/*
 * Turns an HttpCall producing R into a value of another type T; the nested Factory chooses an
 * adapter from a declared type and its annotations.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface HttpCallAdapter<R, T> {
    T adapt(HttpCall<R> call);

    Type responseType();

    public static abstract class Factory {
        public abstract HttpCallAdapter<?, ?> get(Type type, Annotation[] annotations);

        /**
         * Both helpers only forward to TypeUtils, so subclasses can inspect generic types without
         * calling it directly.
         */
        protected static Type getParameterUpperBound(int index, ParameterizedType parameterizedType) {
            return TypeUtils.getParameterUpperBound(index, parameterizedType);
        }

        protected static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }
    }
}
