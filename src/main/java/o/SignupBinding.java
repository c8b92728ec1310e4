package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dream11Pro.R;

/** The customer-id panel of layout web_activity (net banking login assist). */
public final class SignupBinding {
    public final View root;
    public final EditText customerIdText;
    public final TextView submitButton;
    public final CheckBox checkBox;

    private SignupBinding(View root, EditText customerIdText, TextView submitButton, CheckBox checkBox) {
        this.root = root;
        this.customerIdText = customerIdText;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
    }

    public static SignupBinding bind(View rootView) {
        View panel = rootView.findViewById(R.id.nb_signup);
        return new SignupBinding(panel, panel.findViewById(R.id.nb_customer_id), panel.findViewById(R.id.nb_customer_id_submit), panel.findViewById(R.id.nb_save_customer_id));
    }
}
