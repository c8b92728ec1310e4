package o

/** Encodes a payload the way the device sends it to the server (GraphQLApiService encodes the phone book with it). */
fun interface DeviceEncoder {
    fun encode(text: String): String?
}
