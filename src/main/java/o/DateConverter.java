/*
 * Converts GraphQL custom scalar values to and from java.util.Date using a pattern with
 * milliseconds and a literal Z. The encode and decode overrides cast their argument and delegate
 * to the static fromDate and toDate helpers, which can also be called directly.
 */
package o;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateConverter implements CustomTypeAdapter {
  @Override
  public CustomTypeValue encode(Object value) {
    // A value that is not a Date fails this cast with ClassCastException.
    return fromDate((Date) value);
  }

  @Override
  public Object decode(CustomTypeValue state) {
    return toDate(state);
  }

  public static Date toDate(CustomTypeValue<?> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // The raw value goes through String.valueOf, so a null payload reaches the parser as the text
    // "null" rather than failing here.
    return new Date(DateUtils.parseGmtTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", String.valueOf(value.value)));
  }

  public static CustomTypeValue<?> fromDate(Date value) {
    Intrinsics.checkNotNullParameter(value, "value");
    CustomTypeValue.Companion factory = CustomTypeValue.Companion;
    String dateInString =
        DateUtils.formatGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.getTime());
    Intrinsics.checkNotNullExpressionValue(dateInString, "getDateInString(TimeUtil…_DATE_FORMAT, value.time)");
    return factory.fromRawValue(dateInString);
  }
}
