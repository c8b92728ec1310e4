/*
 * Checks an RSA signature with SHA-256 over a message against the public key given at
 * construction. It reports the outcome as a LogServerSignatureResult: Valid when the check passes,
 * SignatureFailed when the bytes do not match, or an Invalid variant holding the exception for bad
 * signature data, a bad key or a missing algorithm.
 */
package o;

import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult;

import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public final class SignatureVerifier {
   private final PublicKey publicKey;

   public final LogServerSignatureResult verify(byte[] message, byte[] signature) {
      Intrinsics.checkNotNullParameter((Object)message, "message");
      Intrinsics.checkNotNullParameter((Object)signature, "signature");
      LogServerSignatureResult result;
      try {
         // A new Signature object is made on every call, so calls share no verification state.
         Signature verifier = Signature.getInstance("SHA256withRSA");
         verifier.initVerify(this.publicKey);
         verifier.update(message);
         // verify returning false means the signature was well formed but did not match, which is
         // reported as SignatureFailed.
         result = verifier.verify(signature) ? ((LogServerSignatureResult)LogServerSignatureResult.Valid.INSTANCE) : ((LogServerSignatureResult)LogServerSignatureResult.Invalid.SignatureFailed.INSTANCE);
      } catch (SignatureException e) {
         // The signature bytes or the verifier state could not be processed, which is different
         // from a clean mismatch.
         result = (LogServerSignatureResult)(new LogServerSignatureResult.Invalid.SignatureNotValid(e));
      } catch (InvalidKeyException e) {
         // The key could not be used to start verification.
         result = (LogServerSignatureResult)(new LogServerSignatureResult.Invalid.PublicKeyNotValid(e));
      } catch (NoSuchAlgorithmException e) {
         result = (LogServerSignatureResult)(new LogServerSignatureResult.Invalid.NoSuchAlgorithm(e));
      }

      return result;
   }

   public SignatureVerifier(PublicKey publicKey) {
      Intrinsics.checkNotNullParameter((Object)publicKey, "publicKey");
      this.publicKey = publicKey;
   }
}
