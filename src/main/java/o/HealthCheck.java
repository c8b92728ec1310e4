package o;

import io.netty.channel.Channel;
import io.netty.util.concurrent.Future;

public interface HealthCheck {
    /**
     * A {@link HealthCheck} that checks if a {@link Channel} is {@link Channel#isActive()}.
     */
    HealthCheck ACTIVE = new HealthCheck() {
        @Override
        public Future<Boolean> isHealthy(Channel channel) {
            // Returns a future that is already complete, made on the channel's own event loop. It
            // does no I/O, only reads isActive().
            return channel.eventLoop().newSucceededFuture(channel.isActive() ? Boolean.TRUE : Boolean.FALSE);
        }
    };

    /**
     * Returns a {@link ResultFuture} with the result of whether the {@link Channel} is healthy.
     */
    Future<Boolean> isHealthy(Channel channel);
}
