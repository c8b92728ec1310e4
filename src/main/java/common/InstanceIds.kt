package common

/** Load-instance ids of screens for performance events, made from a screen's component name. */
object InstanceIds {
    /** The name trimmed, lower-cased, with runs of other characters than letters and digits as "_" ("" for none). */
    @JvmStatic
    fun normalize(name: String?): String =
        name?.trim()?.lowercase()?.replace(Regex("[^a-z0-9]+"), "_") ?: ""
}
