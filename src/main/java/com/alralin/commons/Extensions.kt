/*
 * Gson and Android helpers. getReturnIntent wraps a value and an optional ErrorResult in a Result
 * and stores it as JSON under the "result" extra. finishWithCompleteResult and
 * finishWithErrorResult set that Intent with RESULT_OK or RESULT_CANCELED and then finish.
 * asAuthModel decodes a URL-safe Base64 JSON string into an AuthModel. The rest are stateless
 * helpers for the keyboard, sizing, enum lookup, colors and view styling.
 */
package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson

import java.util.Locale

inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, T::class.java)

inline fun <reified T> T.toJson(): String = Gson()
    .toJson(this, T::class.java)

/**
 * The receiver may be null, and callers must parse the "result" extra back from JSON.
 */
fun <T> T?.getReturnIntent(errorResult: ErrorResult?): Intent {
    val intent = Intent()
    val result = Result(result = this, errorResult = errorResult)
    val json = Gson().toJson(result, Result::class.java)
    intent.putExtra("result", json)
    return intent
}

fun String.asAuthModel(): AuthModel {
    // Decodes with the URL-safe Base64 alphabet, then reads the bytes as UTF-8 JSON.
    val str = String(Base64.decode(this, Base64.URL_SAFE), Charsets.UTF_8)
    return Gson().fromJson(str, AuthModel::class.java)
}

/**
 * Divides by the system density and truncates, so 30 at density 2.0 gives 15, while getDp
 * multiplies and gives 60.
 */
inline fun getPx(input: Int): Int = (input / Resources.getSystem().displayMetrics.density).toInt()
inline fun getDp(input: Int): Int = (input * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Names must match the constant name exactly, case included, and an unknown name gives null
 * instead of throwing.
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    return try {
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * False for null, for empty, and for any string that Color.parseColor rejects.
 */
inline val String?.isValidColor: Boolean
    get() = !isNullOrEmpty() && runCatching { Color.parseColor(this) }.isSuccess

/**
 * For example "hELLO" becomes "Hello", and the rest is lowercased with the default locale.
 */
fun String.titleCase() = when (this.length) {
    0 -> ""
    else -> this[0].uppercaseChar() + this.substring(1).lowercase(Locale.getDefault())
}

fun Context.hideKeyboard() {
    try {
        // Check if no view has focus:
        val view = (this as Activity).currentFocus
        view?.let { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.showKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T> Activity.finishWithCompleteResult(data: T?) {
    setResult(Activity.RESULT_OK, data.getReturnIntent(null))
    // The isFinishing check stops finish from running again on an Activity that is already
    // closing.
    if (!isFinishing) finish()
}

fun Activity.finishWithErrorResult(throwable: Throwable) {
    // Any other throwable is replaced with ErrorResult.unknown(), so the caller always receives an
    // ErrorResult.
    if (throwable is ErrorResult) {
        setResult(Activity.RESULT_CANCELED, (null as Any?).getReturnIntent(throwable))
    } else {
        setResult(Activity.RESULT_CANCELED, (null as Any?).getReturnIntent(ErrorResult.unknown()))
    }
    if (!isFinishing) finish()
}

fun EditText.limitLength(length: Int) {
    // Replaces every filter already set on the field with this single length filter.
    this.filters = arrayOf(InputFilter.LengthFilter(length))
}

fun TextView.setFromHtml(text: String) {
    // API 24 and up uses the legacy HTML mode, and older versions use the one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    else
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
}

fun Drawable.setColorFilterBackground(paymentChannelTextColor: Int) {
    // Both branches tint with SRC_ATOP, and API 29 and up uses BlendModeColorFilter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        this.colorFilter = BlendModeColorFilter(paymentChannelTextColor, BlendMode.SRC_ATOP)
    else
        @Suppress("DEPRECATION")
        this.setColorFilter(paymentChannelTextColor, PorterDuff.Mode.SRC_ATOP)
}
