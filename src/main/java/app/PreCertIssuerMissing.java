/*
 * Singleton SCT verification failure for a chain whose precertificate was signed by a
 * precertificate signing certificate but lacks its issuer.
 */
package app;

import com.appmattus.certificatetransparency.SctVerificationResult;

public final class PreCertIssuerMissing extends SctVerificationResult.Invalid.Failed {

  public static final PreCertIssuerMissing INSTANCE;

  private PreCertIssuerMissing() {
  }

  static {
    PreCertIssuerMissing instance = new PreCertIssuerMissing();

    INSTANCE = instance;
  }

  @Override
  public String toString() {
    return "Chain with PreCertificate signed by PreCertificate Signing Cert must contain issuer";
  }
}
