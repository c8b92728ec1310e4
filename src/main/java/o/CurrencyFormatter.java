/*
 * Formats an amount as money in the currency code given, using the first locale of the context's
 * current configuration.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyFormatter extends FormatterBase {
  public final Context context;

  public CurrencyFormatter(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public String format(Float value, String currencyCode) {
    String str = "";
    // A null amount and an amount of exactly zero both skip formatting and return null.
    if (value != null) {
      try {
        if (!Intrinsics.areEqual(value, 0.0f)) {
          Context appContext = this.context;
          Intrinsics.checkNotNullParameter(appContext, "<this>");
          // The first locale of the configuration is used. For example, under en_US, 12.5 with
          // "USD" gives "$12.50".
          Object obj = ConfigurationCompat.getLocales(appContext.getResources().getConfiguration()).get(0);
          Intrinsics.checkNotNullExpressionValue(obj, "getLocales(resources.configuration).get(0)");
          NumberFormat instance = NumberFormat.getCurrencyInstance((Locale) obj);
          instance.setCurrency(Currency.getInstance(currencyCode));
          return instance.format(value);
        }
      } catch (Exception unused) {
        // An unknown or null currency code makes Currency.getInstance throw, which yields an empty
        // string rather than null.
        return str;
      }
    }
    return null;
  }
}
