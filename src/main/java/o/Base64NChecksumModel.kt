package o

/** The signed body and checksum the server gives for the PhonePe availability check. */
data class Base64NChecksumModel(val base64String: String, val checksumString: String)
