/*
 * Holds one immutable boolean that says whether a caption is present, with equality and hashing
 * based on that value alone.
 */
package o;

public final class HasCaptionFlag {
    private final boolean hasCaption;

    public HasCaptionFlag(boolean hasCaption) {
        this.hasCaption = hasCaption;
    }

    public final boolean getHasCaption() {
        return this.hasCaption;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HasCaptionFlag)) {
            return false;
        } else {
            HasCaptionFlag captionFlag = (HasCaptionFlag) other;
            return this.hasCaption == captionFlag.hasCaption;
        }
    }

    /**
     * Maps true to 1 and false to 0; the check that sets 1 again does not change the result.
     */
    public int hashCode() {
        int hash = this.hasCaption ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    /**
     * The string form shows the wrapped boolean after value=.
     */
    public String toString() {
        return "_Has_Caption_Boolean_(value=" + this.hasCaption + ')';
    }
}
