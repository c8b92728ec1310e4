package o;

import android.util.Base64;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AESGCM;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;
import com.nimbusds.jose.util.Container;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption handler of EncryptedPreferences: AES-GCM (nimbus AESGCM, as AesCbcHmac uses it)
 * with the IV taken from an HMAC of the text, so the same key text always encrypts to the same
 * stored name (EncryptedPreferences looks entries up by encrypted key). Stored form: base64 of
 * IV, cipher text and tag. Text that fails the tag check is rejected.
 */
public class Encryptor implements PreferenceEncryptor {
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH = 16;
    private final SecretKey key;

    public Encryptor(byte[] keyBytes) {
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    @Override
    public String encrypt(String plain) {
        try {
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            byte[] iv = Arrays.copyOf(mac.doFinal(bytes), IV_LENGTH);
            AuthenticatedCipherText sealed = AESGCM.encrypt(key, new Container<>(iv), bytes, new byte[0], null);
            byte[] cipherText = sealed.getCipherText();
            byte[] out = new byte[IV_LENGTH + cipherText.length + TAG_LENGTH];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
            System.arraycopy(sealed.getAuthenticationTag(), 0, out, IV_LENGTH + cipherText.length, TAG_LENGTH);
            return Base64.encodeToString(out, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (GeneralSecurityException | JOSEException e) {
            throw new IllegalStateException("Cannot encrypt preference", e);
        }
    }

    @Override
    public String decrypt(String encrypted) {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP | Base64.URL_SAFE);
        if (in.length < IV_LENGTH + TAG_LENGTH) {
            throw new IllegalStateException("Stored preference is too short");
        }
        try {
            byte[] plain = AESGCM.decrypt(key,
                    Arrays.copyOfRange(in, 0, IV_LENGTH),
                    Arrays.copyOfRange(in, IV_LENGTH, in.length - TAG_LENGTH),
                    new byte[0],
                    Arrays.copyOfRange(in, in.length - TAG_LENGTH, in.length),
                    null);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (JOSEException e) {
            throw new IllegalStateException("Stored preference failed its integrity check", e);
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
