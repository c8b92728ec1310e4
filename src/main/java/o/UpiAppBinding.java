package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout upi_list_item (o/UpiAppAdapter's app row) and its health group. */
public final class UpiAppBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView name;
    public final View disabledBadge;
    public final HealthGroup healthGroup;

    private UpiAppBinding(View rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.name = rootView.findViewById(R.id.name);
        this.disabledBadge = rootView.findViewById(R.id.disabled_badge);
        this.healthGroup = new HealthGroup(rootView.findViewById(R.id.health_group));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UpiAppBinding bind(View view) {
        return new UpiAppBinding(view);
    }

    /** The app's health line (layout upi_health_group). */
    public static final class HealthGroup {
        public final View container;
        public final TextView message;
        public final ImageView healthIcon;

        HealthGroup(View container) {
            this.container = container;
            this.message = container.findViewById(R.id.health_message);
            this.healthIcon = container.findViewById(R.id.health_icon);
        }
    }
}
