package common

import java.io.File

/** A PDF document on this device; file is null when there is no copy to open. */
class PdfFile(val file: File?)
