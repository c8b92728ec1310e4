// Stand-in for the Sendbird Chat SDK's serialized-object form (SDK not served): JSON, Base64,
// then each byte XORed with the low byte of its index, which buildFromSerializedData reverses
// (internalEncode writes it: the serialize() the tree's Sqlcipher DAO copies store).
package com.sendbird.android

import android.util.Base64
import org.json.JSONObject

internal fun internalDecode(data: ByteArray?): JSONObject? {
    if (data == null) return null
    return try {
        val copy = data.copyOf()
        for (i in copy.indices) copy[i] = (copy[i].toInt() xor (i and 0xFF)).toByte()
        JSONObject(String(Base64.decode(copy, Base64.DEFAULT), Charsets.UTF_8))
    } catch (e: Exception) {
        null
    }
}

internal fun internalEncode(json: JSONObject): ByteArray {
    val bytes = Base64.encode(json.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    for (i in bytes.indices) bytes[i] = (bytes[i].toInt() xor (i and 0xFF)).toByte()
    return bytes
}
