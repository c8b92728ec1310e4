/*
 * Holds a RenderScript context and a blur intrinsic for four 8-bit-channel pixels, each created on
 * first access, plus a mutable allocation slot whose width and height start at -1.
 */
package o

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurRenderer(context: Context) {
    val renderScript: RenderScript by lazy { RenderScript.create(context) }
    val blurScript: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }
    @JvmField
    var allocation: Allocation? = null
    @JvmField
    var cachedWidth = -1
    @JvmField
    var cachedHeight = -1
}
