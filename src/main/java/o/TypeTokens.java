/*
 * Returns a TypeToken built from an anonymous TypeCapture subclass and TypeCapture.class.
 */
package o;

public class TypeTokens {
    public static TypeToken<?> typeToken() {
        return TypeToken.of(new TypeCapture() {
        }, TypeCapture.class);
    }
}
