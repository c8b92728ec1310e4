/*
 * Forwards every listener callback (result, error, progress, record received) to the handler that
 * the request's RequestContext returns for this request, looked up again on each call. A request
 * always holds a non-null RequestContext, checked both on construction and on each later set.
 * Subclasses name their listener type through getRequestClass. ContextHolder is a base for types
 * that need the same non-null context before they build requests.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public abstract class BaseRequest<T extends InteractiveListener<S, U, V>, S, U, V> implements InteractiveListener<S, U, V> {

        private RequestContext requestContext;

        public BaseRequest(RequestContext requestContext) {
            // Goes through the setter so that a null context fails here with
            // IllegalArgumentException rather than later, when getHandler dereferences it.
            this.setRequestContext(requestContext);
        }

        /**
         * Asks the current context on every call, so replacing the context with setRequestContext
         * redirects all later callbacks.
         */
        private InteractiveListener<S, U, V> getHandler() {
            return this.requestContext.getHandler(this);
        }

        @Override
        public void onResult(S s) {
            this.getHandler().onResult(s);
        }

        public void setRequestContext(RequestContext requestContext) {
            if(requestContext == null) {
                throw new IllegalArgumentException("requestContext must be non-null");
            } else {
                this.requestContext = requestContext;
            }
        }

        public abstract Class<T> getRequestClass();

        @Override
        public void onRecordReceived(Context context, InteractiveRequestRecord interactiveRequestRecord, Uri uri) {
            this.getHandler().onRecordReceived(context, interactiveRequestRecord, uri);
        }

        @Override
        public void onError(U u) {
            this.getHandler().onError(u);
        }

        /**
         * Null by default; subclasses override it to supply extra data.
         */
        public Bundle getExtras() {
            return null;
        }

        public Context getAppContext() {
            return this.requestContext.getContext();
        }

        public RequestContext getRequestContext() {
            return this.requestContext;
        }

        @Override
        public void onProgress(V v) {
            this.getHandler().onProgress(v);
        }

        public abstract static class ContextHolder<W extends BaseRequest<?, ?, ?, ?>> {

            protected RequestContext requestContext;

            public ContextHolder(RequestContext requestContext) {
                if(requestContext == null) {
                    throw new IllegalArgumentException("A RequestContext is necessary for making interactive requests");
                } else {
                    this.requestContext = requestContext;
                }
            }
        }
    }
