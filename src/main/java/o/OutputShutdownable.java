/*
 * Extends a Netty Channel with shutdownOutput, which returns a ChannelFuture that reports when the
 * call completes.
 */
package o;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

public interface OutputShutdownable extends Channel {
    ChannelFuture shutdownOutput();
}
