// Stand-in for AndroidX's legacy EmojiTextView (androidx.emoji:emoji, not served at any version tried):
// a TextView whose emoji EmojiCompat would draw; here the platform's own font draws them.
package androidx.emoji.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class EmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr)
