/*
 * Executor group that can also register a Netty channel and return its future.
 */
package o;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.EventExecutorGroup;

public interface EventLoopGroup extends EventExecutorGroup {
    ChannelFuture register(Channel request);
}
