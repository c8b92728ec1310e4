package core

/** The in-app default values of the remote config: none are shipped, so unset keys read as static values. */
object ConfigDefaults {
    @JvmField
    val defaults: Map<String, Any> = HashMap()
}
