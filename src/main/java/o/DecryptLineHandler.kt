package o

import java.io.BufferedWriter

internal class DecryptLineHandler internal constructor(private val sb: StringBuilder, private val writeBuff: BufferedWriter) : (String) -> Unit {
    override fun invoke(it: String) {
        // A blank line ends an encrypted entry: decrypt what was collected and start over
        if (it.isBlank()) {
            val decryptedLog = UserLogger.dataProvider.device.decrypt(sb.toString())
            writeBuff.append(decryptedLog)
            writeBuff.newLine()
            sb.clear()
        }
        sb.append(it)
    }
}
