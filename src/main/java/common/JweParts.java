/*
 * Holds the five parts of a JWE object, namely header, encrypted key, initialization vector,
 * cipher text and authentication tag, as final fields exposed through getters. Only the cipher
 * text is required: the constructor throws IllegalArgumentException when it is null, while the
 * other parts may be null.
 */
package common;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

public final class JweParts {
    private final Base64URL authTag;
    private final Base64URL cipherText;
    private final Base64URL encryptedKey;
    private final JWEHeader header;
    private final Base64URL initializationVector;

    public JweParts(JWEHeader header, Base64URL encryptedKey, Base64URL initializationVector, Base64URL cipherText, Base64URL authTag) {
        this.header = header;
        this.encryptedKey = encryptedKey;
        this.initializationVector = initializationVector;
        // The check comes after the header, key and vector are assigned, but a throw still leaves
        // no object.
        if (cipherText != null) {
            this.cipherText = cipherText;
            this.authTag = authTag;
            return;
        }
        throw new IllegalArgumentException("The cipher text must not be null");
    }

    public JWEHeader getHeader() {
        return this.header;
    }

    public Base64URL getEncryptedKey() {
        return this.encryptedKey;
    }

    public Base64URL getInitializationVector() {
        return this.initializationVector;
    }

    public Base64URL getCipherText() {
        return this.cipherText;
    }

    public Base64URL getAuthTag() {
        return this.authTag;
    }
}
