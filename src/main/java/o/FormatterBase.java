/*
 * Base type for formatters that turn an amount and a currency code into text.
 */
package o;

public abstract class FormatterBase {
  public abstract String format(Float f, String str);
}
