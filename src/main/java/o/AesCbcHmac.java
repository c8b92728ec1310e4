/*
 * Encrypts one key's raw bytes under another key with AES-GCM, returning the ciphertext with its
 * authentication tag.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AESGCM;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;
import com.nimbusds.jose.util.Container;

import java.security.Provider;

import javax.crypto.SecretKey;

public class AesCbcHmac {
    public static AuthenticatedCipherText encrypt(SecretKey ciphertextKey, Container<byte[]> plainText, SecretKey macKey, Provider jcaProvider) throws JOSEException {
        // AESGCM.encrypt takes its arguments in this order, so macKey is the cipher key, the
        // plainText container supplies the IV, and no additional authenticated data is bound.
        return AESGCM.encrypt(macKey, plainText, ciphertextKey.getEncoded(), new byte[0], jcaProvider);
    }
}
