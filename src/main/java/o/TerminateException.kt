package o

import java.io.File

/**
 * Thrown by TerminatingErrorHandler when the error callback answers TERMINATE (the Kotlin standard
 * library keeps its own exception of this name private to its file-copy code).
 */
class TerminateException(file: File) : FileSystemException(file)
