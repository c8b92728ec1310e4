/*
 * Abstract data-binding base holding an item layout's icon, container and title views plus a
 * bindable ItemModel for subclasses to display.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmeza.design.textview.D11TextView;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView icon;
    /**
     * Bindable, so the binding can publish change notifications for it; it stays null until a
     * value is set.
     */
    @androidx.databinding.Bindable
    protected ItemModel item;
    public final LinearLayout container;
    public final D11TextView title;

    protected ItemBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, D11TextView d11TextView) {
        super(obj, view, i);
        this.icon = imageView;
        this.container = linearLayout;
        this.title = d11TextView;
    }
}
