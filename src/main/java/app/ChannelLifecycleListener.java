/*
 * Netty channel callbacks on acquire and release; either may throw.
 */
package app;

import io.netty.channel.Channel;

public interface ChannelLifecycleListener {
   void channelAcquired(Channel channel) throws Exception;

   void channelReleased(Channel channel) throws Exception;
}
