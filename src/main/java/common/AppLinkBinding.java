/*
 * Binds an already-inflated view tree to typed references for an app entry: an image, a label, a
 * view for disabled payment and a nested health card binding. The static bind method looks up each
 * required child by ID in a fixed order. It returns an instance only when all of them are present,
 * and the private constructor is reached only through it.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.CardHealthBinding;

public final class AppLinkBinding implements ViewBinding {
    public final ImageView appImage;
    public final TextView appText;
    public final View disablePaymentView;
    public final CardHealthBinding healthLinks;
    private final ConstraintLayout rootView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private AppLinkBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, View view, CardHealthBinding healthViewBinding) {
        this.rootView = constraintLayout;
        this.appImage = imageView;
        this.appText = textView;
        this.disablePaymentView = view;
        this.healthLinks = healthViewBinding;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Each lookup first stores its ID in i, so when a check fails i still names the missing child
     * and the thrown message reports it. For example, if the image and text are found but
     * viewDisablePayment is not, the message names viewDisablePayment.
     */
    public static AppLinkBinding bind(View view) {
        int i = R.id.app_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.app_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.separator;
                // The separator must exist, but it is not kept in any field.
                if (ViewBindings.findChildViewById(view, i) != null) {
                    // The passed view itself becomes the root, so bind expects the layout's root
                    // to be a ConstraintLayout; any other type raises ClassCastException here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.viewDisablePayment;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.viewHealth;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById2 != null) {
                            // viewHealth is bound as a nested CardHealthBinding, which can fail in
                            // its own way if its children are missing.
                            return new AppLinkBinding(constraintLayout, imageView, textView, findChildViewById, CardHealthBinding.bind(findChildViewById2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
