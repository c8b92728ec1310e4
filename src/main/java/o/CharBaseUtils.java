package o;

/**
 * Written for o/CharUtils (a copy of Kotlin's kotlin.text.CharsKt__CharKt),
 * which extends the stdlib's package-private CharsKt__CharJVMKt; the copy calls none of its
 * members through this class.
 */
class CharBaseUtils {
}
