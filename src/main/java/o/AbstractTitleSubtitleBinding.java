package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a column holding a title and a subtitle text view, each bound to a string
 * variable (title 83, subtitle 80) and hidden when it is empty. TitleSubtitleBinding is the
 * generated implementation.
 */
public abstract class AbstractTitleSubtitleBinding extends ViewDataBinding {
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    protected AbstractTitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
