/*
 * Relays a completed channel future's outcome to each given promise through Netty's
 * `PromiseNotifier`, passing the flag unchanged.
 */
package o;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelPromise;
import io.netty.util.concurrent.PromiseNotifier;

public final class VoidHandlerGroup extends PromiseNotifier<Void, ChannelFuture> implements ChannelFutureListener {
    public VoidHandlerGroup(boolean flag, ChannelPromise... entries) {
        super(flag, entries);
    }
}
