/*
 * Resolves socket addresses by looking up only the host name through a wrapped Netty name resolver
 * and keeping the original port. Addresses not marked unresolved are treated as already resolved.
 * doResolve completes the promise asynchronously from the lookup future's listener.
 */
package o;

import io.netty.resolver.AbstractAddressResolver;
import io.netty.resolver.NameResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;
import io.netty.util.concurrent.Promise;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public abstract class SocketAddressResolver extends AbstractAddressResolver<InetSocketAddress> {
    final NameResolver<InetAddress> nameResolver;

    public SocketAddressResolver(EventExecutor executor, NameResolver<InetAddress> resolver) {
        super(executor, InetSocketAddress.class);
        this.nameResolver = resolver;
    }

    @Override
    protected boolean doIsResolved(InetSocketAddress address) {
        return !address.isUnresolved();
    }

    @Override
    protected void doResolve(final InetSocketAddress unresolvedAddress, final Promise<InetSocketAddress> promise) throws Exception {
        this.nameResolver.resolve(unresolvedAddress.getHostName()).addListener(new FutureListener<InetAddress>() {
            @Override
            public void operationComplete(Future<InetAddress> future) throws Exception {
                if (future.isSuccess()) {
                    // For example a host on port 443 yields the looked-up InetAddress with port
                    // 443; a failed lookup passes its cause to the promise unchanged.
                    promise.setSuccess(new InetSocketAddress(future.getNow(), unresolvedAddress.getPort()));
                } else {
                    promise.setFailure(future.cause());
                }
            }
        });
    }

    @Override
    public void close() {
        this.nameResolver.close();
    }
}
