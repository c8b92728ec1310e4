/*
 * Turns a raw log list load result into a LogListResult. For a successful load, the
 * LogListVerifier first checks the bytes against the signature. Only a valid signature lets the
 * bytes be decoded as UTF-8 and given to the LogListJsonParser, and an invalid one becomes a
 * SignatureVerificationFailed result. A failed load maps straight to an Invalid result without
 * using either collaborator. The four-argument constructor can swap in default collaborators
 * before delegating to the three-argument one.
 */
package o;

import com.appmattus.certificatetransparency.internal.loglist.RawLogListZipFailedLoadingWithException;
import com.appmattus.certificatetransparency.internal.loglist.parser.LogListJsonParser;
import com.appmattus.certificatetransparency.internal.loglist.parser.LogListJsonParserV3;
import com.appmattus.certificatetransparency.internal.loglist.parser.LogListVerifier;
import com.appmattus.certificatetransparency.loglist.LogListResult;
import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult;
import com.appmattus.certificatetransparency.loglist.RawLogListResult;

import java.security.PublicKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Takes the raw log list result and converts it via [LogListVerifier] and [SubMenuBuilder] into a
 * log list result.
 */
public final class LogListReader {

   /**
    * Checks the signature over the raw bytes and is consulted before any parsing.
    */
   private final LogListVerifier logListVerifier;
   /**
    * Parses the JSON text only after verification succeeds.
    */
   private final LogListJsonParser logListJsonParser;

   public LogListReader(PublicKey publicKey,
                        LogListVerifier logListVerifier,
                        LogListJsonParser logListJsonParser) {
      // The key is only null-checked here and not kept; the overload below uses it to build a
      // default verifier.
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
   public LogListReader(PublicKey publicKey, LogListVerifier logListVerifier, LogListJsonParser logListJsonParser, int defaults) {
      // The flag masks pick defaults: with defaults = 6, a new LogListVerifier for publicKey and a
      // LogListJsonParserV3 both replace the arguments, while defaults = 2 replaces only the
      // verifier and keeps the given parser.
      this(publicKey,
           (defaults & 2) != 0 ? new LogListVerifier(publicKey) : logListVerifier,
           (defaults & 4) != 0 ? (LogListJsonParser)(new LogListJsonParserV3()) : logListJsonParser);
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
      // Only Success and Failure are handled; any other subtype throws.
      if (!(rawLogListResult instanceof RawLogListResult.Failure)) {
         throw new NoWhenBranchMatchedException();
      }
      return (LogListResult)mapUnknown((RawLogListResult.Failure)rawLogListResult);
   }

   private static LogListResult.Invalid mapUnknown(RawLogListResult.Failure r) {
      // A zip loading failure keeps its exception in the result; every other failure collapses
      // into the shared LogListJsonFailedLoading instance and loses any detail.
      return r instanceof RawLogListZipFailedLoadingWithException
          ? (LogListResult.Invalid)(new LogListResult.Invalid
                  .LogListZipFailedLoadingWithException(((RawLogListZipFailedLoadingWithException)r).getException()))
          : (LogListResult.Invalid)LogListResult.Invalid.LogListJsonFailedLoading.INSTANCE;
   }

   private final LogListResult parseBytes(RawLogListResult.Success success) {
      byte[] bytes = success.getLogList();
      byte[] sig = success.getSignature();
      // Verification runs on the raw bytes before decoding, so the signature covers exactly what
      // is then parsed.
      LogServerSignatureResult verificationResult = this.logListVerifier.verify(bytes, sig);
      LogListResult result;

      if (verificationResult instanceof LogServerSignatureResult.Valid) {
         String jsonString = new String(bytes, Charsets.UTF_8);
         result = this.logListJsonParser.parseJson(jsonString);
      } else {
         // A result that is neither Valid nor Invalid throws NoWhenBranchMatchedException.
         if (!(verificationResult instanceof LogServerSignatureResult.Invalid)) {
            throw new NoWhenBranchMatchedException();
         }

         result = (LogListResult)(new LogListResult.Invalid.SignatureVerificationFailed((LogServerSignatureResult.Invalid)verificationResult));
      }

      return result;
   }

}
