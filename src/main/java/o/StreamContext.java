/*
 * Base state for a position in a nested structure: an int type code (0 root, 1 array, 2 object)
 * and an entry index that starts at -1. The accessors clamp or shift that index. toString renders
 * the position as one path step and leaves the current name to subclasses.
 */
package o;

public abstract class StreamContext
{
    protected int index;
    protected int type;
    
    protected StreamContext() {
    }
    
    public final int getCurrentIndex() {
        // Clamps -1, meaning no entry yet, to 0, so index -1 and index 0 both report 0.
        return (this.index < 0) ? 0 : this.index;
    }
    
    public abstract String getCurrentName();
    
    public final int getEntryCount() {
        // Index -1 gives 0 entries, and index 2 gives 3.
        return this.index + 1;
    }
    
    public final boolean isArray() {
        return this.type == 1;
    }
    
    public final boolean isObject() {
        return this.type == 2;
    }
    
    public String getTypeName() {
        switch (this.type) {
            default: {
                return "?";
            }
            case 1: {
                return "Array";
            }
            case 2: {
                return "Object";
            }
            case 0: {
                return "root";
            }
        }
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(64);
        switch (this.type) {
            // Any type other than 0 or 1, including 2 for objects, prints the quoted, escaped name
            // as {"name"}, or {?} when no name is set.
            default: {
                sb.append('{');
                final String currentName = this.getCurrentName();
                if (currentName != null) {
                    sb.append('\"');
                    com.fasterxml.jackson.core.io.CharTypes.appendQuoted(sb, currentName);
                    sb.append('\"');
                }
                else {
                    sb.append('?');
                }
                sb.append('}');
                break;
            }
            case 1: {
                sb.append('[');
                sb.append(this.getCurrentIndex());
                sb.append(']');
                break;
            }
            case 0: {
                sb.append("/");
                break;
            }
        }
        return sb.toString();
    }
}
