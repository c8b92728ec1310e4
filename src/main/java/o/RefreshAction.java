/*
 * Token fixed to type REFRESH. The five-argument constructor passes expires for two Date
 * parameters of the base.
 */
package o;

import java.util.Date;

import unnamed.Token;

public class RefreshAction extends Token {
    public RefreshAction() {
        this.type = Token.Type.REFRESH;
    }

    public RefreshAction(String jti, String str, String destination, Date expires, byte[] data) {
        super(jti, str, destination, expires, expires, data, Token.Type.REFRESH);
    }

    public RefreshAction(String jti, String str, String destination, byte[] data) {
        // Uses the current time as that date.
        this(jti, str, destination, new Date(), data);
    }
}
