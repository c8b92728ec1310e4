/*
 * Abstract data-binding base for a dialog layout, holding its title, subtitle, close image,
 * container and submit button as final fields set once in the constructor.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class DialogBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final LinearLayout container;
    public final D11Button submitButton;
    public final D11TextView subtitleText;
    public final D11TextView titleText;

    /**
     * Subclasses must pass the views in this order, which differs from the field order; the first
     * three arguments go to ViewDataBinding unchanged.
     */
    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, D11TextView titleText, ImageView closeImage, LinearLayout container, D11Button submitButton, D11TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.container = container;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
    }
}
