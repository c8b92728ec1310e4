// Stand-in for the certificate transparency library (appmattus certificatetransparency, not
// served) that o/CertificateTransparencyInterceptors.kt builds on: the interceptor DSL, the
// per-connection SCT check and its policy, the listener and the result types. It uses the tree's
// CertificateSctParser, LogListReader and SignatureVerifier.
package o

import okhttp3.Interceptor
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException

/** Receives the outcome of each host's check. */
fun interface CTLogger {
    fun log(host: String, result: CtResult)
}

/** Outcome of one connection's check. */
sealed class CtResult {
    sealed class Success : CtResult() {
        data class Trusted(val validScts: Int) : Success()
        object InsecureConnection : Success()
    }

    sealed class Failure : CtResult() {
        object NoCertificates : Failure()
        object NoScts : Failure()
        data class SctsFailedParsing(val cause: Exception) : Failure()
        data class TooFewSctsTrusted(val found: Int, val required: Int) : Failure()
        data class LogServersFailed(val logListResult: LogListResult.Invalid) : Failure()
    }
}

/** Builder of the DSL `certificateTransparencyInterceptor { ... }`. */
class CTInterceptorBuilder {
    private var listener: CTLogger? = null
    private var dataSource: LogListDataSource? = null
    private val hosts = mutableListOf<String>()

    fun setListener(listener: CTLogger) {
        this.listener = listener
    }

    fun setDataSource(dataSource: LogListDataSource) {
        this.dataSource = dataSource
    }

    /** An exact host, or "*.domain" for every host under domain. */
    fun includeHost(pattern: String) {
        hosts += pattern.lowercase()
    }

    fun build(): Interceptor = CertificateTransparencyInterceptor(hosts.toList(), dataSource ?: DataSourceFactory.createDataSource(), listener)
}

fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit = {}): Interceptor =
    CTInterceptorBuilder().apply(init).build()

/**
 * Network interceptor: for an included host reached over TLS, the leaf certificate must carry
 * enough SCTs signed by logs of the verified log list; otherwise the call fails.
 */
class CertificateTransparencyInterceptor(
    private val hosts: List<String>,
    private val dataSource: LogListDataSource,
    private val listener: CTLogger?,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host.lowercase()
        if (hosts.none { matches(it, host) }) {
            return chain.proceed(chain.request())
        }
        val handshake = chain.connection()?.handshake()
        val result = if (handshake == null) {
            CtResult.Success.InsecureConnection
        } else {
            verify(handshake.peerCertificates.filterIsInstance<X509Certificate>())
        }
        listener?.log(host, result)
        if (result is CtResult.Failure) {
            throw SSLPeerUnverifiedException("Certificate transparency failed: $result")
        }
        return chain.proceed(chain.request())
    }

    private fun matches(pattern: String, host: String): Boolean =
        if (pattern.startsWith("*.")) host.endsWith(pattern.substring(1)) else host == pattern

    fun verify(chain: List<X509Certificate>): CtResult {
        val leaf = chain.firstOrNull() ?: return CtResult.Failure.NoCertificates
        if (leaf.getExtensionValue(SCT_OID) == null) return CtResult.Failure.NoScts
        val scts = try {
            CertificateSctParser.getScts(leaf)
        } catch (e: Exception) {
            return CtResult.Failure.SctsFailedParsing(e)
        }
        val logs = when (val list = dataSource.get()) {
            is LogListResult.Valid -> list.servers
            is LogListResult.Invalid -> return CtResult.Failure.LogServersFailed(list)
            else -> return CtResult.Failure.NoScts
        }
        val issuer = chain.getOrNull(1)
        val trustedLogs = scts.filter { sct ->
            val log = logs.firstOrNull { it.id.contentEquals(sct.logId) }
            log != null && issuer != null && SctSignature.verify(sct, leaf, issuer, log.key)
        }.map { it.logId.toList() }.toSet()
        val required = requiredScts(leaf)
        return if (trustedLogs.size >= required) {
            CtResult.Success.Trusted(trustedLogs.size)
        } else {
            CtResult.Failure.TooFewSctsTrusted(trustedLogs.size, required)
        }
    }

    /** Embedded SCTs required by the certificate's lifetime (2 under 15 months, up to 5). */
    private fun requiredScts(leaf: X509Certificate): Int {
        val months = TimeUnit.MILLISECONDS.toDays(leaf.notAfter.time - leaf.notBefore.time) / 30.4
        return when {
            months < 15 -> 2
            months <= 27 -> 3
            months <= 39 -> 4
            else -> 5
        }
    }

    companion object {
        const val SCT_OID = "1.3.6.1.4.1.11129.2.4.2"
    }
}

/** Checks an embedded SCT's signature over the precertificate entry (RFC 6962 section 3.2). */
object SctSignature {
    private val SCT_OID_DER = byteArrayOf(0x06, 0x0A, 0x2B, 0x06, 0x01, 0x04, 0x01, 0xD6.toByte(), 0x79, 0x02, 0x04, 0x02)

    fun verify(sct: SignedCertificateTimestamp, leaf: X509Certificate, issuer: X509Certificate, key: PublicKey): Boolean {
        val data = ByteArrayOutputStream()
        data.write(sct.version)
        data.write(0) // signature_type certificate_timestamp
        for (i in 7 downTo 0) data.write((sct.timestamp shr (8 * i)).toInt() and 0xff)
        data.write(0); data.write(1) // entry_type precert_entry
        data.write(MessageDigest.getInstance("SHA-256").digest(issuer.publicKey.encoded))
        val tbs = withoutSctExtension(leaf.tbsCertificate)
        data.write(tbs.size shr 16); data.write(tbs.size shr 8); data.write(tbs.size)
        data.write(tbs)
        data.write(sct.extensions.size shr 8); data.write(sct.extensions.size)
        data.write(sct.extensions)
        val algorithm = when (sct.signatureAlgorithm) {
            1 -> "SHA256withRSA"
            3 -> "SHA256withECDSA"
            else -> return false
        }
        return try {
            Signature.getInstance(algorithm).run {
                initVerify(key)
                update(data.toByteArray())
                verify(sct.signature)
            }
        } catch (e: Exception) {
            false
        }
    }

    /** The TBSCertificate with the SCT list extension left out (re-encoded in DER). */
    private fun withoutSctExtension(tbs: ByteArray): ByteArray {
        val fields = children(tbs, 0).toMutableList()
        val index = fields.indexOfFirst { it[0] == 0xA3.toByte() }
        if (index >= 0) {
            val explicit = fields[index]
            val extensions = children(explicit, header(explicit, 0).second)
                .filterNot { ext -> containsAt(ext, header(ext, 0).second, SCT_OID_DER) }
            if (extensions.isEmpty()) fields.removeAt(index)
            else fields[index] = der(0xA3, der(0x30, extensions.reduce { x, y -> x + y }))
        }
        return der(0x30, fields.reduce { x, y -> x + y })
    }

    private fun containsAt(bytes: ByteArray, at: Int, what: ByteArray) =
        at + what.size <= bytes.size && bytes.copyOfRange(at, at + what.size).contentEquals(what)

    /** (content length, content start) of the element at offset. */
    private fun header(b: ByteArray, offset: Int): Pair<Int, Int> {
        val first = b[offset + 1].toInt() and 0xff
        if (first < 0x80) return first to offset + 2
        var length = 0
        for (i in 0 until (first and 0x7f)) length = (length shl 8) or (b[offset + 2 + i].toInt() and 0xff)
        return length to offset + 2 + (first and 0x7f)
    }

    /** The encoded elements inside the constructed element at offset. */
    private fun children(b: ByteArray, offset: Int): List<ByteArray> {
        val (length, start) = header(b, offset)
        val out = mutableListOf<ByteArray>()
        var at = start
        while (at < start + length) {
            val (len, content) = header(b, at)
            out += b.copyOfRange(at, content + len)
            at = content + len
        }
        return out
    }

    private fun der(tag: Int, content: ByteArray): ByteArray {
        val n = content.size
        val length = when {
            n < 0x80 -> byteArrayOf(n.toByte())
            n < 0x100 -> byteArrayOf(0x81.toByte(), n.toByte())
            n < 0x10000 -> byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
            else -> byteArrayOf(0x83.toByte(), (n shr 16).toByte(), (n shr 8).toByte(), n.toByte())
        }
        return byteArrayOf(tag.toByte()) + length + content
    }
}
