/*
 * Mutable pair of a name and a value; both fields start null.
 */
package o;

public class NameValuePair {
    public String name;
    public String value;
}
