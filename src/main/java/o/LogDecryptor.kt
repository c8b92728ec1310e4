/*
 * Reads an encrypted log file line by line and appends the decrypted entries to DecryptedLog.txt
 * under the app's files directory, creating the folder and file if needed. One DecryptLineHandler
 * shares a single buffer and writer across every line. Any exception is printed and swallowed, so
 * a failure ends decryption silently.
 */
package o

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class LogDecryptor internal constructor(private val encryptedFile: File) : () -> Unit {

    override fun invoke() {
        try {
            val userlogFolder = File(UserLogger.appContext.filesDir, "Dream11UserDecryptedLog")
            if (!userlogFolder.exists()) userlogFolder.mkdirs()
            val logfile = File(
                "${UserLogger.appContext.filesDir.absolutePath}/Dream11UserDecryptedLog",
                "DecryptedLog.txt"
            )
            if (!logfile.exists()) logfile.createNewFile()

            // Append mode keeps output from earlier runs, and use closes both streams even on
            // error.
            BufferedReader(FileReader(encryptedFile)).use { brReader ->
                BufferedWriter(FileWriter(logfile, true)).use { fileWriter ->
                    val stringBuilder = StringBuilder("")
                    brReader.forEachLine(DecryptLineHandler(stringBuilder, fileWriter))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
