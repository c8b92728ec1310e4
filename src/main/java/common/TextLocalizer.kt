package common

import android.content.Context

/**
 * Text shown on buttons in the user's language: the app's string resource named after the text
 * ("FOLLOW BACK" -> follow_back), or the text itself when the app has no such string; no text
 * (an error without a title) stays null.
 */
object TextLocalizer {
    @JvmStatic
    fun localize(context: Context, text: String?): String? {
        if (text == null) return null
        val name = text.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else text
    }
}
