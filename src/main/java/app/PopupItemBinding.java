/*
 * Abstract data binding for one popup menu row. It exposes the container, icon and label views and
 * a bindable menu item, which a subclass fills from the inflated layout and binds.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.ui.CustomTextView;

import o.PopupMenuItem;

public abstract class PopupItemBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final CustomTextView label;
    @androidx.databinding.Bindable
    protected PopupMenuItem item;

    /**
     * The argument order is icon, label, container, and subclasses must pass the views in that
     * order.
     */
    protected PopupItemBinding(Object obj, View view, int i, ImageView imageView,
            CustomTextView customTextView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = customTextView;
        this.container = linearLayout;
    }
}
