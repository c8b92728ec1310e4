package o;

import com.nimbusds.jose.JOSEException;

import java.security.Provider;

import javax.crypto.SecretKey;

public class AesCbcHmac {
    public static AuthenticatedCiphertext encrypt(SecretKey ciphertextKey, EncryptionInput<byte[]> plainText, SecretKey macKey, Provider jcaProvider) throws JOSEException {
        // Passes empty additional authenticated data. macKey comes first, then the encoded bytes
        // of ciphertextKey.
        return CbcHmacEncryption.encryptAuthenticated(macKey, plainText, ciphertextKey.getEncoded(), new byte[0], jcaProvider);
    }
}
