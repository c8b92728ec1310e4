package o;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Pairs a reflected Method with its argument list for display. toString formats it as
 * declaringClass.method() followed by the list, for example "a.B.run() [1, 2]".
 */
public final class InvocationInfo {
    private final List<?> arguments;
    private final Method method;

    InvocationInfo(Method method, List<?> list) {
        this.method = method;
        // This is a read-only view: changes the caller makes to the list still show through, and a
        // null list throws.
        this.arguments = Collections.unmodifiableList(list);
    }

    public Method getMethod() {
        return this.method;
    }

    @Override // java.lang.Object
    public String toString() {
        return String.format("%s.%s() %s", this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments);
    }
}
