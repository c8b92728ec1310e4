package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the signed certificate timestamp list held in a certificate extension.
 */
public final class CertificateSctParser {

    public static final List<SignedCertificateTimestamp> getScts(X509Certificate certificate) throws IOException {
        Intrinsics.checkNotNullParameter(certificate, "<this>");
        byte[] extensionValue = certificate.getExtensionValue("1.3.6.1.4.1.11129.2.4.2");
        // getExtensionValue returns null when the extension is absent. This check is reached in
        // that case.
        Intrinsics.checkNotNullExpressionValue(extensionValue, "bytes");
        // Drops the outer OCTET STRING tag and length.
        return parseScts(ByteArrayUtils.copyOfRange(extensionValue, LengthPrefixedReader.derHeaderLength(extensionValue), null, 2));
    }

    private static final List<SignedCertificateTimestamp> parseScts(byte[] bytes) throws IOException {
        List list = (List) new ArrayList<>();
        InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        InputStream inputStream = (InputStream) byteArrayInputStream;
        // Consumes the length prefix of the whole list. Each entry then carries its own length
        // prefix.
        LengthPrefixedReader.readLength(inputStream);
        // A remainder of two bytes or fewer cannot hold another entry.
        while (byteArrayInputStream.available() > 2) {
            byte[] sct = LengthPrefixedReader.readBytes(inputStream);
            SctDecoder sctDecoder = SctDecoder.INSTANCE;
            list.add(SctDecoder.decode((InputStream) new ByteArrayInputStream(sct)));
        }
        return CollectionsKt.toList((Iterable) list);
    }
}
