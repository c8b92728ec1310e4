/*
 * Certificate-transparency verification result for a certificate that failed to encode; it holds
 * the exception that was raised, prints its stack trace, and compares and hashes by that
 * exception.
 */
package common;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateEncodingError extends SctVerificationResult.Invalid.FailedWithException
{
    private final Exception exception;
    
    public CertificateEncodingError(final Exception exception) {
        super();
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }
    
    public Exception getException() {
        return this.exception;
    }
    
    @Override
    public String toString() {
        // The text holds the full stack trace, so it can run to many lines.
        return new StringBuilder().append("Certificate could not be encoded with: ").append(ExceptionExtKt.stringStackTrace(this.getException())).toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CertificateEncodingError)) {
            return false;
        }
        final CertificateEncodingError certificateEncodingError = (CertificateEncodingError)o;
        // Equality depends only on the wrapped exceptions, and for exceptions that keep Object's
        // equals this means the very same instance.
        return Intrinsics.areEqual(this.exception, certificateEncodingError.exception);
    }
    
    @Override
    public int hashCode() {
        // Consistent with equals; the constructor's null check keeps this from throwing.
        return this.exception.hashCode();
    }
}
