package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a payment app row, built over an already inflated view.
 */
public final class AppLinkBinding implements ViewBinding {
    public final ImageView appImage;
    public final TextView appText;
    public final View disablePaymentView;
    public final HealthViewBinding healthLinks;
    private final ConstraintLayout rootView;

    /**
     * Returns the same ConstraintLayout that getRootView gives.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    private AppLinkBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, View view, HealthViewBinding healthViewBinding) {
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
     * Every looked-up child is required. The view passed in must itself be a ConstraintLayout.
     */
    public static AppLinkBinding bind(View view) {
        // i always holds the id being looked up, so the exception names the first one missing.
        int i = PaymentResources.ViewIds.app_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = PaymentResources.ViewIds.app_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = PaymentResources.ViewIds.separator;
                // The separator must exist, but it is not kept in a field.
                if (ViewBindings.findChildViewById(view, i) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = PaymentResources.ViewIds.viewDisablePayment;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = PaymentResources.ViewIds.viewHealth;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById2 != null) {
                            // viewHealth is bound as a nested HealthViewBinding, which can fail in
                            // its own way if its children are missing.
                            return new AppLinkBinding(constraintLayout, imageView, textView, findChildViewById, HealthViewBinding.bind(findChildViewById2));
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
