/*
 * View binding that wraps a frame layout and its two image views. getLayout returns the frame as a
 * FrameLayout, and getRoot returns the same object as a plain View for the ViewBinding interface.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TwoImageFrameBinding implements ViewBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final FrameLayout rootLayout;

    public TwoImageFrameBinding(FrameLayout layout, ImageView imageView, ImageView imageView2) {
        rootLayout = layout;
        firstImage = imageView;
        secondImage = imageView2;
    }

    public FrameLayout getLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
