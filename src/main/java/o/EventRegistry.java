/*
 * Keeps resource decoders grouped under named scopes, and the scope list sets lookup priority.
 * addHandler appends a decoder to its scope, adding an unknown scope at the end of the list.
 * getHandlers and getOutputTypes walk the scopes in list order and each scope's decoders in
 * registration order, keeping those whose types match. Every method locks on the registry, and
 * each lookup returns a newly built list.
 */
package o;
import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRegistry {
    private final Map<String, List<ScopeHandler<?, ?>>> handlersByScope = new HashMap();
    private final List<String> scopes = new ArrayList();

    static class ScopeHandler<T, R> {
        final ResourceDecoder<T, R> callback;
        private final Class<T> inputType;
        final Class<R> outputType;

        public ScopeHandler(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> callback) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.callback = callback;
        }

        /**
         * The data class must be the input type or a subtype, and the output type must be the
         * requested resource class or a subtype. A Uri-to-Bitmap handler matches (Uri, Object) but
         * not (Uri, Drawable).
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return this.inputType.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.outputType);
        }
    }

    public void updateScopes(List<String> list) {
        synchronized (this) {
            // Example: scopes [a, b, c] updated with [c, x] become [c, x, a, b]. The given order
            // comes first, then dropped scopes in their old order, so no registered scope is lost.
            ArrayList<String> previousScopes = new ArrayList<>(this.scopes);
            this.scopes.clear();
            for (String scope : list) {
                this.scopes.add(scope);
            }
            for (String scope : previousScopes) {
                if (!list.contains(scope)) {
                    this.scopes.add(scope);
                }
            }
        }
    }

    public <T, R> List<ResourceDecoder<T, R>> getHandlers(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList handlers;
        synchronized (this) {
            handlers = new ArrayList();
            for (String scope : this.scopes) {
                List<ScopeHandler<?, ?>> scopeHandlers = this.handlersByScope.get(scope);
                if (scopeHandlers != null) {
                    for (ScopeHandler<?, ?> scopeHandler : scopeHandlers) {
                        if (scopeHandler.matches(dataClass, resourceClass)) {
                            // The same decoder may appear twice if it is registered under two
                            // matching scopes.
                            handlers.add(scopeHandler.callback);
                        }
                    }
                }
            }
        }
        return handlers;
    }

    public <T, R> List<Class<R>> getOutputTypes(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList outputTypes;
        synchronized (this) {
            outputTypes = new ArrayList();
            for (String scope : this.scopes) {
                List<ScopeHandler<?, ?>> scopeHandlers = this.handlersByScope.get(scope);
                if (scopeHandlers != null) {
                    for (ScopeHandler<?, ?> scopeHandler : scopeHandlers) {
                        // Unlike getHandlers, output types are deduplicated here, keeping
                        // first-seen order.
                        if (scopeHandler.matches(dataClass, resourceClass) && !outputTypes.contains(scopeHandler.outputType)) {
                            outputTypes.add(scopeHandler.outputType);
                        }
                    }
                }
            }
        }
        return outputTypes;
    }

    public <T, R> void addHandler(String scope, ResourceDecoder<T, R> callback, Class<T> dataClass, Class<R> resourceClass) {
        synchronized (this) {
            getHandlersForScope(scope).add(new ScopeHandler<>(dataClass, resourceClass, callback));
        }
    }

    private List<ScopeHandler<?, ?>> getHandlersForScope(String scope) {
        List<ScopeHandler<?, ?>> scopeHandlers;
        synchronized (this) {
            // A scope first seen here goes to the end of the priority list.
            if (!this.scopes.contains(scope)) {
                this.scopes.add(scope);
            }
            scopeHandlers = this.handlersByScope.get(scope);
            if (scopeHandlers == null) {
                scopeHandlers = new ArrayList<>();
                this.handlersByScope.put(scope, scopeHandlers);
            }
        }
        return scopeHandlers;
    }
}
