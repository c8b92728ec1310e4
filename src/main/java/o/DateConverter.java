package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateConverter implements ComponentActivity$2$2 {
  @Override
  public ScalarValue InstrumentAction(Object value) {
    return fromDate((Date) value);
  }

  @Override
  public Object values(ScalarValue state) {
    return toDate(state);
  }

  /**
   * Uses the same pattern as fromDate, so values round-trip to the millisecond; for example,
   * 2020-01-02T03:04:05.006Z. The raw value is read through its string form.
   */
  public static Date toDate(ScalarValue<?> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return new Date(TimeUtil.getTimeInMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", String.valueOf(value.value)));
  }

  public static ScalarValue<?> fromDate(Date value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ScalarValue.Factory factory = ScalarValue.FACTORY;
    String dateInString =
        TimeUtil.getDateInString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.getTime());
    Intrinsics.checkNotNullExpressionValue(dateInString, "getDateInString(TimeUtil…_DATE_FORMAT, value.time)");
    // static factory call made through a typed null reference
    return ((ScalarValue.Factory) null).create(dateInString);
  }
}
