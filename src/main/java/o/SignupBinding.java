package o;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dream11Pro.R;

/** The customer-id panel of layout web_activity (net banking login assist). */
public final class SignupBinding {
    public final View root;
    public final EditText customerIdText;
    public final TextView submitButton;

    private SignupBinding(View root, EditText customerIdText, TextView submitButton) {
        this.root = root;
        this.customerIdText = customerIdText;
        this.submitButton = submitButton;
    }

    public static SignupBinding bind(View rootView) {
        View panel = rootView.findViewById(R.id.nb_signup);
        return new SignupBinding(panel, panel.findViewById(R.id.nb_customer_id), panel.findViewById(R.id.nb_customer_id_submit));
    }
}
