/*
 * Computes the SHA-256 digest of a public key's encoded form, which is 32 bytes long. Any
 * throwable raised while doing so, including a failed null check or a missing algorithm, is
 * rethrown unchanged without a checked-exception declaration.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.PublicKey;

public final class PublicKeys {
    public static final byte[] sha256(PublicKey publicKey) {
        try {
            Intrinsics.checkNotNullParameter(publicKey, "<this>");
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(publicKey.getEncoded());
            Intrinsics.checkNotNullExpressionValue(digest, "getInstance(\"SHA-256\").digest(encoded)");
            return digest;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Writing throw here tells the compiler this path
            // ends, so no return value is needed after it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked at runtime
        // and the original exception propagates as is.
        throw (T) thrown;
    }
}
