/*
 * Adapts a CertificateInfo to Certificate by delegating issuer and validity and reading the serial
 * once on demand. Instances come only from create, and toString prints the serial as spaced
 * uppercase hex pairs.
 */
package o

import java.math.BigInteger

class SerialNumber private constructor(private val info: CertificateInfo) : Certificate() {

    companion object {
        fun create(sequence: CertificateInfo): SerialNumber {
            return SerialNumber(sequence)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so info.serialNumber() runs at most once.
     */
    private val lazySerial = lazy { info.serialNumber() }

    override fun issuer(): Issuer {
        return info.issuer()
    }

    override fun validity(): Validity {
        return info.validity()
    }

    fun serialNumber(): BigInteger {
        return lazySerial.value
    }

    override fun toString(): String {
        val builder = StringBuilder("Serial Number ")
        val sn = serialNumber()
        // toByteArray is two's complement, so 255 yields bytes 00 FF and a leading 00 pair.
        val hex = Hex.encode(sn.toByteArray())
        val stuff = hex
            .uppercase()
            .chunked(2)
            .joinToString(" ")

        return builder.append(stuff).toString()
    }
}
