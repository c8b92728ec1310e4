/*
 * Pushes a user's state to the analytics SDK as a no-argument task. It stores the user id as a
 * string, builds JSON attributes from the user's properties plus a platform entry, then sets the
 * custom info before the user identifier. The companion's decrypt decodes blocks over pairs of
 * ints in 16 rounds, using the shared working fields of BlockCipher under its lock.
 */
package shared

import android.graphics.ImageFormat
import android.os.Bundle
import com.ixtelin.androidsdk.core.IxtelinSDK
import com.ixtelin.androidsdk.core.Attributes
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class IxtelinUserStateUpdate(private val provider: IxtelinAnalyticsProvider, private val f: UserState) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        o.AuthCallback = f.userId.toString()
        val bundle = f.properties.toBundle(Bundle())
        val jsonParms = JSONObject()
        val attributes = Attributes()
        // The platform entry is added only when the bundle is non-null; otherwise empty attributes
        // are sent.
        bundle?.let {
            jsonParms.let { objectUser ->
                for (key in bundle.keySet()) {
                    objectUser.put(key, JSONObject.wrap(bundle[key]))
                }
                // This is put after the loop, so it replaces any user property that has the same
                // key.
                objectUser.put(provider.platform, decrypt(ImageFormat.getBitsPerPixel(0) + 12, intArrayOf()).intern())

            }
        }

        attributes.putAttributes(jsonParms)
        IxtelinSDK.setUserCustomInfo(attributes)
        IxtelinSDK.setUserIdentifier(o.AuthCallback)
    }

    private companion object {
        private val KEYS = intArrayOf()

        // Decodes a string constant kept in obfuscated form, two ints per block of four chars
        private fun decrypt(length: Int, data: IntArray): String {
            // BlockCipher.index, left and right are shared fields, so the lock keeps concurrent
            // decodes from mixing their state.
            return synchronized(BlockCipher.lock) {
                val block = CharArray(4)
                // Each input int yields two chars; for example, 4 ints give 8 chars.
                val decoded = CharArray(data.size shl 1)
                // The loop works on a copy, so changes made through keys do not reach KEYS.
                val keys = KEYS.clone()
                BlockCipher.index = 0
                while (BlockCipher.index < data.size) {
                    // Each int is split into high and low 16-bit chars, and each pair of ints
                    // forms one four-char block.
                    block[0] = (data[BlockCipher.index] shr 16).toChar()
                    block[1] = data[BlockCipher.index].toChar()
                    block[2] = (data[BlockCipher.index + 1] shr 16).toChar()
                    block[3] = data[BlockCipher.index + 1].toChar()
                    // The two 32-bit halves are rebuilt from the four chars.
                    BlockCipher.left = (block[0].code shl 16) + block[1].code
                    BlockCipher.right = (block[2].code shl 16) + block[3].code
                    BlockCipher.prepareKeys(keys)
                    // Each of the 16 rounds XORs the left half with a round key, mixes it through
                    // round into the right half, then swaps the halves.
                    for (i in 0 until 16) {
                        BlockCipher.left = BlockCipher.left xor keys[i]
                        BlockCipher.right = BlockCipher.round(BlockCipher.left) xor BlockCipher.right
                        val swap = BlockCipher.left
                        BlockCipher.left = BlockCipher.right
                        BlockCipher.right = swap
                    }
                    // The final swap is undone, then keys 16 and 17 are XORed into the right and
                    // left halves.
                    val last = BlockCipher.left
                    BlockCipher.left = BlockCipher.right
                    BlockCipher.right = last
                    BlockCipher.right = last xor keys[16]
                    BlockCipher.left = BlockCipher.left xor keys[17]
                    block[0] = (BlockCipher.left ushr 16).toChar()
                    block[1] = BlockCipher.left.toChar()
                    block[2] = (BlockCipher.right ushr 16).toChar()
                    block[3] = BlockCipher.right.toChar()
                    BlockCipher.prepareKeys(keys)
                    decoded[BlockCipher.index shl 1] = block[0]
                    decoded[(BlockCipher.index shl 1) + 1] = block[1]
                    decoded[(BlockCipher.index shl 1) + 2] = block[2]
                    decoded[(BlockCipher.index shl 1) + 3] = block[3]
                    // index moves two ints per block, and index shl 1 gives the block's char
                    // offset; for example, ints 2 and 3 write chars 4 to 7.
                    BlockCipher.index += 2
                }
                // length must not exceed twice data.size, or the String constructor throws.
                String(decoded, 0, length)
            }
        }
    }
}
