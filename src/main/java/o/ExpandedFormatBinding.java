/*
 * Data-binding holder for a layout with a constraint container and four text views for the title,
 * subtitle, value and action, plus a bindable ExpandedFormatModel field. The constructor stores
 * the views and leaves the model unset.
 */
package o;

import android.view.View;

import com.garmeza.design.textview.D11TextView;

public abstract class ExpandedFormatBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final D11TextView actionText;
    @androidx.databinding.Bindable
    protected ExpandedFormatModel expandedFormat;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
    public final D11TextView valueText;

    protected ExpandedFormatBinding(Object obj, View view, int i,
            androidx.constraintlayout.widget.ConstraintLayout container, D11TextView titleText,
            D11TextView subtitleText, D11TextView valueText, D11TextView actionText) {
        super(obj, view, i);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
