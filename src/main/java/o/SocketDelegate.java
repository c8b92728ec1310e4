package o;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandler;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

/**
 * Every operation forwards its arguments unchanged to the channel, and adds no behavior of its
 * own. Exceptions from the channel reach the caller.
 * Netty's skip marks (ChannelHandlerMask.Skip) are package-private, so these methods carry none;
 * bind and deregister are left to subclasses.
 */
public abstract class SocketDelegate extends ChannelHandlerAdapter implements ChannelOutboundHandler {

  @Override
  public void connect(ChannelHandlerContext channel, SocketAddress remoteAddress,
                      SocketAddress localAddress, ChannelPromise options) throws Exception {
    channel.connect(remoteAddress, localAddress, options);
  }

  @Override
  public void disconnect(ChannelHandlerContext channel, ChannelPromise options) throws Exception {
    channel.disconnect(options);
  }

  @Override
  public void close(ChannelHandlerContext channel, ChannelPromise options) throws Exception {
    channel.close(options);
  }

  @Override
  public void read(ChannelHandlerContext channel) throws Exception {
    channel.read();
  }

  @Override
  public void write(ChannelHandlerContext channel, Object msg, ChannelPromise options) throws Exception {
    channel.write(msg, options);
  }

  @Override
  public void flush(ChannelHandlerContext channel) throws Exception {
    channel.flush();
  }
}
