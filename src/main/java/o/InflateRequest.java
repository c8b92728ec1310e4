/*
 * Runnable that, when run, passes the callback and a value built from the host's site id and the
 * stored suffix to the host dispatcher's deliver.
 */
package o;

public final class InflateRequest implements Runnable {
    public final InflaterHost host;
    public final ResultCallback callback;
    public final String suffix;

    public InflateRequest(InflaterHost inflaterHost, ResultCallback callback, String str) {
        this.host = inflaterHost;
        this.callback = callback;
        this.suffix = str;
    }

    @Override
    public final void run() {
        ResultDispatcher dispatcher = this.host.getDispatcher();
        ResultCallback resultCallback = this.callback;
        String str = this.suffix;
        SiteInfo siteInfo;
        String siteId;
        String combined;
        // A null suffix, siteInfo or siteId yields null, which is still delivered rather than
        // skipped.
        if (str != null && (siteInfo = this.host.siteInfo) != null && (siteId = siteInfo.siteId) != null) {
            combined = KtChecks.concat(siteId, (Object) str);
        } else {
            combined = null;
        }
        dispatcher.deliver(resultCallback, combined);
    }
}
