/*
 * Handles the ad side of session monitoring: on the first createSession it takes a player state
 * manager from the client, registers itself as the measure interface and opens an ad session under
 * the content monitor's session id.
 */
package o;

import com.conviva.api.ConvivaException;
import com.conviva.sdk.ConvivaLegacyPlayerMonitor;

public class AdPlayerMonitor extends ConvivaLegacyPlayerMonitor {
    public AdPlayerMonitor(SessionSettings settings, SessionCallbacks sessionCallbacks) {
        super(settings, sessionCallbacks);
    }

    @Override
    public void createSession() {
        if (mClient == null) return;
        // The block runs only while the session id is -2 and no manager is held, so a repeat call
        // after a successful one does nothing.
        if (this.internalSessionId == -2 && playerStateManagerAPI == null) {
            ConvivaLegacyPlayerMonitor contentPlayerMonitor = (ConvivaLegacyPlayerMonitor) getContentPlayerMonitor();
            int parentSessionId = contentPlayerMonitor != null ? contentPlayerMonitor.internalSessionId : -2;
            try {
                playerStateManagerAPI = mClient.getPlayerStateManager();
                onPlayerInfoChanged();
                playerStateManagerAPI.setClientMeasureInterface(this);
                this.internalSessionId = mClient.createAdSession(parentSessionId, contentMetadata, playerStateManagerAPI, "4.0.33 ");
            } catch (ConvivaException e) {
                // Dropping the manager on failure keeps the id at -2, so a later createSession
                // tries again.
                playerStateManagerAPI = null;
            }
        }
    }

    @Override
    public void cleanupPlayerMonitor() {
        super.cleanupPlayerMonitor();
        onAdPlayerMonitorCleanUp();
    }

}
