package o;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Retrofit's type helpers (retrofit2.Utils, package-private there) that o/HttpCallAdapter.Factory
 * delegates to, reached through retrofit2.CallAdapter.Factory's static methods. Written here.
 * Never instantiated. app/BodyConverter.Factory calls the same two
 * helpers as parameterUpperBound/rawType.
 */
public abstract class TypeUtils extends retrofit2.CallAdapter.Factory {

    protected static Type getParameterUpperBound(int index, ParameterizedType parameterizedType) {
        return retrofit2.CallAdapter.Factory.getParameterUpperBound(index, parameterizedType);
    }

    protected static Class<?> getRawType(Type type) {
        return retrofit2.CallAdapter.Factory.getRawType(type);
    }

    public static Type parameterUpperBound(int index, ParameterizedType parameterizedType) {
        return getParameterUpperBound(index, parameterizedType);
    }

    public static Class<?> rawType(Type type) {
        return getRawType(type);
    }
}
