package o

import android.content.Context

/** Holds the application context the payments SDK was started with (AlraLin.init). */
object ContextHolder {
    private var context: Context? = null

    @JvmStatic
    fun attach(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context? = context
}
