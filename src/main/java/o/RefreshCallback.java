/*
 * Ignores the emitted tick value and calls refresh on the manager, which fetches the API
 * categories again.
 */
package o;

public final class RefreshCallback implements io.reactivex.functions.Consumer {

    public final ApiCacheManager manager;

    public RefreshCallback(ApiCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.manager.refresh();
    }
}
