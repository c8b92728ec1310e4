/*
 * Holds one shared instance; the private constructor blocks any other.
 */
package o;

public final class ReactionObject {
    public static final ReactionObject INSTANCE = new ReactionObject();

    private ReactionObject() {
    }
}
