package o;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the v3 log list JSON (operators[].logs[] with base64 "key" and "log_id"); a log whose
 * key is neither EC nor RSA, or whose id is not the SHA-256 of its key, fails the whole list.
 */
public class DefaultLogListJsonParser implements SubMenuBuilder {
    @Override
    public LogListResult valueOf(String logListJson) {
        try {
            List<LogServer> servers = new ArrayList<>();
            JSONArray operators = new JSONObject(logListJson).getJSONArray("operators");
            for (int i = 0; i < operators.length(); i++) {
                JSONArray logs = operators.getJSONObject(i).optJSONArray("logs");
                for (int j = 0; logs != null && j < logs.length(); j++) {
                    JSONObject log = logs.getJSONObject(j);
                    byte[] keyBytes = Base64.decode(log.getString("key"), Base64.DEFAULT);
                    byte[] id = MessageDigest.getInstance("SHA-256").digest(keyBytes);
                    if (!MessageDigest.isEqual(id, Base64.decode(log.getString("log_id"), Base64.DEFAULT))) {
                        throw new GeneralSecurityException("log_id does not match key of " + log.optString("url"));
                    }
                    servers.add(new LogServer(publicKey(keyBytes), id));
                }
            }
            return new LogListResult.Valid(servers);
        } catch (JSONException | GeneralSecurityException | IllegalArgumentException e) {
            return new LogListResult.Invalid.JsonParsingFailed(e);
        }
    }

    private static PublicKey publicKey(byte[] encoded) throws GeneralSecurityException {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
        try {
            return KeyFactory.getInstance("EC").generatePublic(spec);
        } catch (GeneralSecurityException notEc) {
            return KeyFactory.getInstance("RSA").generatePublic(spec);
        }
    }
}
