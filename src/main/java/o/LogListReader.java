package o;

import kotlin.jvm.internal.Intrinsics;

import java.security.PublicKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

/**
 * Takes the raw log list result and converts it via [LogListVerifier] and [SubMenuBuilder] into a
 * log list result.
 */
public final class LogListReader {

   private final SignatureVerifier logListVerifier;
   private final SubMenuBuilder logListJsonParser;

   /**
    * publicKey must be non-null but is not kept; only the verifier and parser are stored.
    */
   public LogListReader(PublicKey publicKey,
                        SignatureVerifier logListVerifier,
                        SubMenuBuilder logListJsonParser) {
      Intrinsics.checkNotNull(publicKey, "publicKey");
      Intrinsics.checkNotNull(logListVerifier, "logListVerifier");
      Intrinsics.checkNotNull(logListJsonParser, "logListJsonParser");
      this.logListVerifier = logListVerifier;
      this.logListJsonParser = logListJsonParser;
   }

   /**
    * Creates the LogListReader, using a default [LogListVerifier] when bit 2 of [defaults] is set
    * and a default [SubMenuBuilder] when bit 4 is set.
    */
   public LogListReader(PublicKey publicKey, SignatureVerifier logListVerifier, SubMenuBuilder logListJsonParser, int defaults) {
      this(publicKey,
           (defaults & 2) != 0 ? new SignatureVerifier(publicKey) : logListVerifier,
           (defaults & 4) != 0 ? (SubMenuBuilder)(new DefaultLogListJsonParser()) : logListJsonParser);
   }

   /**
    * Reads the [rawLogListResult] and verifies the data. Returns the json-parsed data representing
    * the log list state, or an invalid result if loading or verification failed.
    */
   public final LogListResult read(RawLogListResult rawLogListResult) {
      Intrinsics.checkNotNull(rawLogListResult, "rawLogListResult");
      if (rawLogListResult instanceof RawLogListResult.Success) {
         return this.parseBytes((RawLogListResult.Success) rawLogListResult);
      }
      // Any other subtype throws instead of being mapped to an invalid result.
      if (!(rawLogListResult instanceof RawLogListResult.Failure)) {
         throw new NoWhenBranchMatchedException();
      }
      return (LogListResult)mapUnknown((RawLogListResult.Failure)rawLogListResult);
   }

   /**
    * Only MenuPopupHelper$1 failures carry a cause; every other failure becomes the shared
    * FailedLoading instance.
    */
   private static LogListResult.Invalid mapUnknown(RawLogListResult.Failure r) {
      return r instanceof MenuPopupHelper$1
          ? (LogListResult.Invalid)(new LogListResult.Invalid
                  .FailedWithCause(((MenuPopupHelper$1)r).InstrumentAction()))
          : (LogListResult.Invalid)LogListResult.Invalid.FailedLoading.INSTANCE;
   }

   private final LogListResult parseBytes(RawLogListResult.Success success) {
      byte[] bytes = success.getLogList();
      byte[] sig = success.getSignature();
      // The signature is checked over the raw bytes, and only a Valid result lets the bytes reach
      // the JSON parser.
      VerificationResult verificationResult = this.logListVerifier.verify(bytes, sig);
      LogListResult result;

      if (verificationResult instanceof VerificationResult.Verified) {
         String jsonString = new String(bytes, Charsets.UTF_8);
         result = this.logListJsonParser.valueOf(jsonString);
      } else {
         if (!(verificationResult instanceof VerificationResult.Failure)) {
            throw new NoWhenBranchMatchedException();
         }

         result = (LogListResult)(new LogListResult.Invalid.SignatureVerificationFailed((VerificationResult.Failure)verificationResult));
      }

      return result;
   }

}
