/*
 * Declares one method that returns the implementer rendered as JSON text.
 */
package o;

public interface EmojiInputFilter
{

    public abstract String toJSONString();
}
