package o;

/**
 * Written for o/CertificateVerifier, which names this type and calls none of
 * its members: the value type of the pins map verify receives; o/SerialNumber.kt (listed) also
 * names it.
 */
public interface CertificateInfo {
}
