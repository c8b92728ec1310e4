/*
 * Client subclass that registers itself with the session factory, then tries to create a hinted
 * global session, logging any failure instead of throwing.
 */
package o;

import com.conviva.sdk.Client;

public class SessionClient extends Client {
    public SessionClient(ClientSettings creds, ClientContext context, String securityPolicyObj) {
        super(creds, context, securityPolicyObj);
        this._sessionFactory.InstrumentAction(this);
        try {
            this.createHintedGlobalSession();
        } catch (Exception e) {
            this._logger.$values("Failed to create Hinted Global session");
        }
    }
}
