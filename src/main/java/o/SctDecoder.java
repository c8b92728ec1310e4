package o;

import java.io.IOException;
import java.io.InputStream;

/** Reads one serialized SCT: version, 32-byte log id, timestamp, extensions, signature. */
public final class SctDecoder {
    public static final SctDecoder INSTANCE = new SctDecoder();

    private SctDecoder() {
    }

    public static SignedCertificateTimestamp decode(InputStream in) throws IOException {
        int version = LengthPrefixedReader.readNumber(in, 1);
        if (version != 0) {
            throw new IOException("Unknown SCT version " + version);
        }
        byte[] logId = LengthPrefixedReader.readFixed(in, 32);
        long timestamp = 0;
        for (int i = 0; i < 8; i++) {
            timestamp = (timestamp << 8) | LengthPrefixedReader.readNumber(in, 1);
        }
        byte[] extensions = LengthPrefixedReader.readBytes(in);
        int hashAlgorithm = LengthPrefixedReader.readNumber(in, 1);
        int signatureAlgorithm = LengthPrefixedReader.readNumber(in, 1);
        byte[] signature = LengthPrefixedReader.readBytes(in);
        return new SignedCertificateTimestamp(version, logId, timestamp, extensions, hashAlgorithm, signatureAlgorithm, signature);
    }
}
