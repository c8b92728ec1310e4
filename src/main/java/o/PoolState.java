package o;

/**
 * The recycled-state flag a pooled object hands out through CardViewApi21Impl.Poolable.getPoolState()
 * (the role of Glide's StateVerifier, whose setRecycled is package-private): the pool sets it on
 * release and clears it on acquire. Written from CardViewApi21Impl, its one caller.
 */
public interface PoolState {
    void setRecycled(boolean isRecycled);
}
