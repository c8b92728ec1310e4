/*
 * Anything that can report a string name through getName.
 */
package o;

public interface NamedEvent
{
    String getName();
}
