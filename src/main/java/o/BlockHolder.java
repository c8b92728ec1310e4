package o;

public final class BlockHolder<T, R> {
    private final Block<Receiver<T, R>, T, Continuation<? super R>, Object> block;

    public BlockHolder(Block<? super Receiver<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block) {
        Preconditions.checkParameterNotNull(block, "block");
        // The unchecked cast fixes the wildcard parameters to one exact signature, so getBlock can
        // return it without further casts.
        this.block = (Block<Receiver<T, R>, T, Continuation<? super R>, Object>) block;
    }

    public final Block<Receiver<T, R>, T, Continuation<? super R>, Object> getBlock() {
        return this.block;
    }
}
