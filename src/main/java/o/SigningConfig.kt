package o

/**
 * Which header carries a request's signature and the key it is made with.
 */
data class SigningConfig(
    val headerName: String,
    val key: String
)
