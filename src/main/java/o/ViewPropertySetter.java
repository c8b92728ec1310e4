package o;

import android.view.View;

/**
 * Declares setters, each taking a View of type T and applying one value: a double progress, the
 * indeterminate and animating flags, an Integer color, and the type, style and test-ID strings.
 */
public interface ViewPropertySetter<T extends View>
{
    void setProgress(final T p0, final double p1);
    
    void setIndeterminate(final T p0, final boolean p1);
    
    void setAnimating(final T p0, final boolean p1);
    
    void setColor(final T p0, final Integer p1);
    
    void setTypeAttr(final T p0, final String p1);
    
    void setStyleAttr(final T p0, final String p1);
    
    void setTestID(final T p0, final String p1);
}
