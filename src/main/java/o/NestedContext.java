/*
 * Context node linked to its parent, with a current name and a type code; each new node starts
 * before its first entry.
 */
package o;

public class NestedContext extends StreamContext
{
    protected String currentName;
    protected final NestedContext parentContext;
    
    protected NestedContext(final int type, final NestedContext parentContext) {
        this.type = type;
        this.parentContext = parentContext;
        // An index of -1 means no entry yet, so getEntryCount gives 0 and getCurrentIndex gives 0.
        this.index = -1;
    }
    
    /**
     * Builds a root context with type 0 and no parent.
     */
    public static NestedContext createRoot(final com.fasterxml.jackson.core.json.DupDetector options) {
        return new NestedContext(0, null);
    }
    
    @Override
    public final String getCurrentName() {
        return this.currentName;
    }
    
    public NestedContext getParent() {
        return this.parentContext;
    }
}
