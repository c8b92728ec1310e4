package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/** Binding of layout fragment_add_card: the card form with its health line (healthLayout). */
public final class FragmentAddCardBinding implements ViewBinding {
    private final View rootView;
    public final TextInputLayout cardNumberLayout;
    public final DPayEditText cardNumberInput;
    public final TextInputLayout validityLayout;
    public final EditText validityInput;
    public final TextInputLayout cvvLayout;
    public final EditText cvvInput;
    public final HealthLayout healthLayout;
    public final CardConsentView consentView;
    public final MaterialButton submitButton;

    private FragmentAddCardBinding(View root) {
        this.rootView = root;
        this.cardNumberLayout = root.findViewById(R.id.card_number_layout);
        this.cardNumberInput = root.findViewById(R.id.card_number_input);
        this.validityLayout = root.findViewById(R.id.validity_layout);
        this.validityInput = root.findViewById(R.id.validity_input);
        this.cvvLayout = root.findViewById(R.id.cvv_layout);
        this.cvvInput = root.findViewById(R.id.cvv_input);
        this.healthLayout = new HealthLayout(root);
        this.consentView = root.findViewById(R.id.consent_view);
        this.submitButton = root.findViewById(R.id.submit_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAddCardBinding(root);
    }

    /** The card's health line. */
    public static final class HealthLayout {
        public final View healthContainer;
        public final TextView healthMessage;
        public final ImageView healthIcon;

        HealthLayout(View root) {
            this.healthContainer = root.findViewById(R.id.health_container);
            this.healthMessage = root.findViewById(R.id.health_message);
            this.healthIcon = root.findViewById(R.id.health_icon);
        }
    }
}
