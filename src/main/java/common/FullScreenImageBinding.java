package common;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the full-screen image page (layout fragment_full_screen_image): toolbar and image. */
public abstract class FullScreenImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView image;
    protected FullScreenImageVM mPageVM;

    protected FullScreenImageBinding(DataBindingComponent component, View root, int localFieldCount,
            Toolbar toolbar, ImageView image) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.image = image;
    }

    public abstract void setPageVM(FullScreenImageVM pageVM);
}
