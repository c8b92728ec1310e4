/*
 * Computes a JWK thumbprint. The key's required parameters are written to JSON, encoded as UTF-8,
 * hashed with the named algorithm and returned as Base64URL. The JWK overload only pulls out those
 * parameters and delegates.
 */
package o;
import com.nimbusds.jose.util.StandardCharset;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64URL;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

import net.minidev.json.JSONObject;

public final class JwkThumbprint {

    public static Base64URL computeThumbprint(final String hashAlg, final JWK jwk)
            throws JOSEException {

        return computeThumbprint(hashAlg, jwk.getRequiredParams());
    }

    public static Base64URL computeThumbprint(final String hashAlg, final LinkedHashMap<String,?> requiredParams)
            throws JOSEException {

        // JSON members follow the LinkedHashMap's insertion order, so a different order gives a
        // different digest.
        String json = JSONObject.toJSONString(requiredParams);

        byte[] jsonBytes = json.getBytes(StandardCharset.UTF_8);

        MessageDigest d;

        try {
            // hashAlg is a Java MessageDigest name such as "SHA-256"; an unknown name becomes a
            // JOSEException.
            d = MessageDigest.getInstance(hashAlg);

        } catch (NoSuchAlgorithmException e) {
            throw new JOSEException("Couldn't compute JWK thumbprint: Unsupported hash algorithm: " + e.getMessage(), e);
        }

        return Base64URL.encode(d.digest(jsonBytes));
    }
}
