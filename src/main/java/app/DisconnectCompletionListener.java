package app;

/**
 * Runs the disconnect handling when the operation completes, whether the future succeeded or
 * failed. The outcome is never checked.
 */
public final class DisconnectCompletionListener implements OperationListener
{
    public final DisconnectHandler handler;
    public final ChannelContext ctx;
    public final DisconnectEvent event;
    
    public DisconnectCompletionListener(final DisconnectHandler handler, final ChannelContext ctx, final DisconnectEvent event) {
        this.handler = handler;
        this.ctx = ctx;
        this.event = event;
    }
    
    @Override
    public final void operationComplete(final OperationFuture future) throws Exception {
        this.handler.handleDisconnect(this.ctx, this.event);
    }
}
