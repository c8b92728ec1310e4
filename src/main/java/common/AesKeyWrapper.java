/*
 * Wraps one secret key under another AES key with the JCA "AESWrap" cipher. When a provider is
 * passed, it uses that provider; otherwise it uses the default provider lookup. Any lookup, key or
 * block-size failure is rethrown as a JOSEException that carries the original message and the
 * cause.
 */
package common;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class AesKeyWrapper {

    /**
     * Wraps the given key with AES key wrap, using the given provider or the default one when it is null.
     */
    public static byte[] wrapKey(SecretKey secretKey, SecretKey wrappingKey, Provider mwsProvider) throws JOSEException {
        try {
            Cipher cipher;
            if (mwsProvider != null) {
                cipher = Cipher.getInstance("AESWrap", mwsProvider);
            } else {
                cipher = Cipher.getInstance("AESWrap");
            }
            // Mode 3 is Cipher.WRAP_MODE. The cipher must be initialised in this mode before wrap
            // is called, or wrap throws IllegalStateException.
            cipher.init(3, wrappingKey);
            return cipher.wrap(secretKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Couldn't wrap AES key: ");
            sb.append(e.getMessage());
            throw new JOSEException(sb.toString(), e);
        }
    }

}
