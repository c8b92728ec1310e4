/*
 * Reads signed certificate timestamps out of an X.509 certificate's embedded SCT list extension.
 * getScts fetches the raw extension bytes and unwraps them, and parseScts walks the TLS-encoded
 * list. Each length-prefixed entry is deserialized into a SignedCertificateTimestamp and collected
 * into a returned list.
 */
package o;

import com.appmattus.certificatetransparency.internal.serialization.Deserializer;
import com.appmattus.certificatetransparency.internal.utils.TlsUtilsKt;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Kt;
import com.appmattus.certificatetransparency.internal.utils.asn1.EmptyLogger;
import com.appmattus.certificatetransparency.internal.verifier.model.SignedCertificateTimestamp;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class CertificateSctParser {

    public static final List<SignedCertificateTimestamp> getScts(X509Certificate certificate) throws IOException {
        Intrinsics.checkNotNullParameter(certificate, "<this>");
        byte[] extensionValue = certificate.getExtensionValue("1.3.6.1.4.1.11129.2.4.2");
        // getExtensionValue returns null when the certificate has no such extension, so this check
        // throws rather than parsing nothing.
        Intrinsics.checkNotNullExpressionValue(extensionValue, "bytes");
        // Unwraps two nested ASN.1 octet-string layers to reach the TLS-encoded list bytes.
        return parseScts(ASN1Kt.readNestedOctets(extensionValue, 2, EmptyLogger.INSTANCE));
    }

    private static final List<SignedCertificateTimestamp> parseScts(byte[] bytes) throws IOException {
        List list = (List) new ArrayList<>();
        InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        InputStream inputStream = (InputStream) byteArrayInputStream;
        // Reads and discards the 16-bit total list length; the loop below relies on the bytes
        // still available instead.
        TlsUtilsKt.readUint16(inputStream);
        // Each entry needs a 16-bit length plus its bytes, so the loop continues only while more
        // than two bytes remain; a leftover of two or fewer bytes is ignored.
        while (byteArrayInputStream.available() > 2) {
            byte[] sct = TlsUtilsKt.readOpaque16(inputStream);
            Deserializer sctDecoder = Deserializer.INSTANCE;
            // Each entry is deserialized from its own stream, so the parser cannot read past that
            // entry's length prefix.
            list.add(sctDecoder.parseSctFromBinary((InputStream) new ByteArrayInputStream(sct)));
        }
        return CollectionsKt.toList((Iterable) list);
    }
}
