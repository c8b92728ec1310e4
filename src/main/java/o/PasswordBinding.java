package o;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11Pro.R;

/** The password panel of layout web_activity (net banking login assist). */
public final class PasswordBinding {
    public final View root;
    public final EditText passwordText;
    public final ImageView passwordToggle;
    public final TextView submitButton;

    private PasswordBinding(View root, EditText passwordText, ImageView passwordToggle, TextView submitButton) {
        this.root = root;
        this.passwordText = passwordText;
        this.passwordToggle = passwordToggle;
        this.submitButton = submitButton;
    }

    public static PasswordBinding bind(View rootView) {
        View panel = rootView.findViewById(R.id.nb_password);
        return new PasswordBinding(panel, panel.findViewById(R.id.nb_password_text),
                panel.findViewById(R.id.nb_password_toggle), panel.findViewById(R.id.nb_password_submit));
    }
}
