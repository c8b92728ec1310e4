/*
 * Small view and formatting extensions: a top snackbar coloured by outcome, pulling a fixed-length
 * digit run out of text, Indian-locale currency strings, and scaling values by screen density.
 */
package common

import android.content.Context
import android.view.View
import com.alralin.ui.widgets.topsnackbar.TSnackbar
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

fun View.showSnackBar(title: String, message: String, isSuccess: Boolean) {
    // Any failure while resolving colours or showing the snackbar is only printed, so callers
    // never see an exception.
    try {
        val error = context.resources.getColor(R.color.dpay_snackBar_error)
        val color = if (isSuccess) context.resources.getColor(R.color.dpay_green) else error
        TSnackbar.make(this, title, message, 0)
            .setBackgroundColor(color)
            .showActionButton()
            .setDuration(0)
            .show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String.extractDigits(length: Int): String? {
    // The length goes straight into the regex. For example, 6 gives (\d{6}), and for "OTP 1234567"
    // find() returns 123456, because a longer run still contains six digits.
    val symbolPattern = Pattern.compile("(\\d{" + length + "})")
    val matcher = symbolPattern.matcher(this)
    return if (matcher.find()) {
        matcher.group(1)
    } else {
        return null
    }
}

fun Double.formatCurrency(withRupeeSymbol: Boolean = false, fractionDigitsCount: Int = 0): String {
    var fractionDigits = 0
    // Whole numbers are always formatted without fraction digits
    if (fractionDigitsCount > 0 && Math.ceil(this) != Math.floor(this)) {
        fractionDigits = fractionDigitsCount
    }
    val format = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
    if (!withRupeeSymbol) {
        val df = format as DecimalFormat
        val formatter = df.decimalFormatSymbols
        formatter.currencySymbol = ""
        df.decimalFormatSymbols = formatter
    } else {
        val df = format as DecimalFormat
        val formatter = df.decimalFormatSymbols
        // Appending a space keeps the locale's rupee symbol apart from the amount.
        formatter.currencySymbol = formatter.currencySymbol + " "
        df.decimalFormatSymbols = formatter
    }
    // Lowering the maximum also lowers the currency format's minimum. With 0, DecimalFormat's
    // default half-even rounding turns 12.5 into 12.
    format.maximumFractionDigits = fractionDigits
    return format.format(this)
}

/**
 * 160 dpi is the baseline density, so at 480 dpi a value of 10f becomes 30f.
 */
fun Float.scaleByDensity(context: Context): Float =
    this * (context.resources.displayMetrics.densityDpi / 160f)
