/*
 * Abstract subclass of BaseNode that adds no fields or behaviour.
 */
package o;

public abstract class ContextNode extends BaseNode
{
    protected ContextNode() {
    }
}
