package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout upi_collect (the "pay by UPI ID" row of fragment_upi_intent) and its health banner. */
public final class UpiCollectBinding implements ViewBinding {
    private final View rootView;
    public final View upiCollectOption;
    public final HealthBanner upiHealthBanner;

    private UpiCollectBinding(View rootView) {
        this.rootView = rootView;
        this.upiCollectOption = rootView.findViewById(R.id.input_vpa);
        this.upiHealthBanner = new HealthBanner(rootView.findViewById(R.id.upi_health_banner));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UpiCollectBinding bind(View view) {
        return new UpiCollectBinding(view);
    }

    /** The collect option's health line (layout upi_health_group). */
    public static final class HealthBanner {
        public final View healthRoot;
        public final TextView healthMessage;
        public final ImageView healthIcon;

        HealthBanner(View healthRoot) {
            this.healthRoot = healthRoot;
            this.healthMessage = healthRoot.findViewById(R.id.health_message);
            this.healthIcon = healthRoot.findViewById(R.id.health_icon);
        }
    }
}
