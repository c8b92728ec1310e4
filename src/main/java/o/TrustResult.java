package o;

/**
 * Written for o/CertificateVerifier, which names this type and calls none of
 * its members: the result of verifying a certificate against the pins (verify's return).
 */
public interface TrustResult {
}
