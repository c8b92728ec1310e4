package o;

import java.net.SocketAddress;

/**
 * Every operation forwards its arguments unchanged to the channel, and adds no behavior of its
 * own. Exceptions from the channel reach the caller.
 */
public class SocketDelegate extends SocketBase implements SocketHandler {

  @Override
  @HandlerMask.Traced
  public void connect(Channel channel, SocketAddress remoteAddress,
                      SocketAddress localAddress, SocketOptions options) throws Exception {
    channel.connect(remoteAddress, localAddress, options);
  }

  @Override
  @HandlerMask.Traced
  public void disconnect(Channel channel, SocketOptions options) throws Exception {
    channel.disconnect(options);
  }

  @Override
  @HandlerMask.Traced
  public void close(Channel channel, SocketOptions options) throws Exception {
    channel.close(options);
  }

  @Override
  @HandlerMask.Traced
  public void read(Channel channel) throws Exception {
    channel.read();
  }

  @Override
  @HandlerMask.Traced
  public void write(Channel channel, Object msg, SocketOptions options) throws Exception {
    channel.write(msg, options);
  }

  @Override
  @HandlerMask.Traced
  public void flush(Channel channel) throws Exception {
    channel.flush();
  }
}
