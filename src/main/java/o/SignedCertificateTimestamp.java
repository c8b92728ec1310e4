package o;

/** One SCT (RFC 6962 section 3.2) as SctDecoder reads it. */
public final class SignedCertificateTimestamp {
    public final int version;
    public final byte[] logId;
    public final long timestamp;
    public final byte[] extensions;
    public final int hashAlgorithm;
    public final int signatureAlgorithm;
    public final byte[] signature;

    public SignedCertificateTimestamp(int version, byte[] logId, long timestamp, byte[] extensions,
                                      int hashAlgorithm, int signatureAlgorithm, byte[] signature) {
        this.version = version;
        this.logId = logId;
        this.timestamp = timestamp;
        this.extensions = extensions;
        this.hashAlgorithm = hashAlgorithm;
        this.signatureAlgorithm = signatureAlgorithm;
        this.signature = signature;
    }
}
