/*
 * Defines one check of an X509 certificate against a map of pin entries.
 */
package o;

import java.security.cert.X509Certificate;
import java.util.Map;

public interface CertificateVerifier {

    TrustResult verify(X509Certificate currentCert, Map<String, ? extends CertificateInfo> pins);
}
