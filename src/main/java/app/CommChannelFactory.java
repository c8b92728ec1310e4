/*
 * Declares a deprecated factory whose one method returns a Netty Channel of type T.
 */
package app;

import io.netty.channel.Channel;

@Deprecated
public interface CommChannelFactory<T extends Channel> {
    T newChannel();
}
