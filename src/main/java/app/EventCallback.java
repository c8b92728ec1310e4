/*
 * Callbacks a host receives for closing, data, named events, failures, URL opening, readiness and
 * search requests.
 */
package app;

import android.os.Bundle;

public interface EventCallback
{
    void onClose();
    
    void onData(final Bundle p0);
    
    void onEvent(final String p0, final Bundle p1);
    
    void onFailure(final int p0, final String p1, final String p2);
    
    void onOpenUrl(final String p0);
    
    void onReady();
    
    void onSearch(final String p0);
}
