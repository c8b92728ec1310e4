package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/** Binding of layout fragment_upi_collect: the UPI ID input (with its health line) and submit. */
public final class FragmentUpiCollectBinding implements ViewBinding {
    private final View rootView;
    public final UpiInput upiInput;
    public final Button submitButton;

    private FragmentUpiCollectBinding(View root) {
        this.rootView = root;
        this.upiInput = new UpiInput(root.findViewById(R.id.upi_input));
        this.submitButton = root.findViewById(R.id.submit_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUpiCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentUpiCollectBinding(root);
    }

    /** The input block (layout upi_input). */
    public static final class UpiInput {
        public final TextInputLayout inputLayout;
        public final EditText input;
        public final HealthLayout healthLayout;

        UpiInput(View root) {
            this.inputLayout = root.findViewById(R.id.input_layout);
            this.input = root.findViewById(R.id.input);
            this.healthLayout = new HealthLayout(root.findViewById(R.id.health_layout));
        }
    }

    /** The health line (layout upi_health_group). */
    public static final class HealthLayout {
        public final View container;
        public final TextView healthText;
        public final ImageView healthIcon;

        HealthLayout(View container) {
            this.container = container;
            this.healthText = container.findViewById(R.id.health_message);
            this.healthIcon = container.findViewById(R.id.health_icon);
        }
    }
}
