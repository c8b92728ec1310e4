/*
 * Apollo interceptor chain that runs interceptors one at a time. Each proceedAsync hands the
 * interceptor at index a new chain starting one position later. The list is copied once per chain,
 * and dispose reaches every interceptor.
 */
package o;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class InterceptorChain implements ApolloInterceptorChain {
    private final List<ApolloInterceptor> interceptors;
    private final int index;

    public InterceptorChain(List<ApolloInterceptor> list) {
        this(list, 0);
    }

    private InterceptorChain(List<ApolloInterceptor> list, int i) {
        // index may equal the list size, which makes a chain with nothing left, and that chain
        // fails only when proceedAsync is called.
        if (i > list.size()) {
            throw new IllegalArgumentException();
        }
        // Copies the list, so later changes to the caller's list do not affect this chain.
        this.interceptors = new ArrayList<>(Utils.checkNotNull(list, "interceptors == null"));
        this.index = i;
    }

    @Override
    public void proceedAsync(ApolloInterceptor.InterceptorRequest request, Executor executor, ApolloInterceptor.CallBack callBack) {
        if (this.index >= this.interceptors.size()) {
            throw new IllegalStateException();
        }
        ApolloInterceptor apolloInterceptor = this.interceptors.get(this.index);
        // The next interceptor runs only when the current one calls proceedAsync on the chain it
        // is given.
        apolloInterceptor.interceptAsync(request, new InterceptorChain(this.interceptors, this.index + 1), executor, callBack);
    }

    @Override
    public void dispose() {
        // Disposes every interceptor in the list, including those before index.
        for (ApolloInterceptor dispose : this.interceptors) {
            dispose.dispose();
        }
    }
}
