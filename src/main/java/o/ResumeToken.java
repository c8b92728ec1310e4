/*
 * Holds one shared kotlinx Symbol named RESUME_TOKEN, for use as a marker value compared by
 * identity.
 */
package o;
import kotlinx.coroutines.internal.Symbol;

public final class ResumeToken {
   public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
}
