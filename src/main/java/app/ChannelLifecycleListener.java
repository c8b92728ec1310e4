package app;

/**
 * Callbacks for when a channel is acquired and released; both may throw.
 */
public interface ChannelLifecycleListener {
   void channelAcquired(ChannelHandle channel) throws Exception;

   void channelReleased(ChannelHandle channel) throws Exception;
}
