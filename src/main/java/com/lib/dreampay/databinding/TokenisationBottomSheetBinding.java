package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

/** Binding of layout tokenisation_bottom_sheet. */
public final class TokenisationBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final ImageView knowMoreImage;
    public final TextView headerText;
    public final RecyclerView recyclerView;
    public final MaterialButton ctaButton;
    public final View enforcedLayout;
    public final View nonEnforcedLayout;

    private TokenisationBottomSheetBinding(View root) {
        this.rootView = root;
        this.knowMoreImage = root.findViewById(R.id.know_more_image);
        this.headerText = root.findViewById(R.id.header_text);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.ctaButton = root.findViewById(R.id.cta_button);
        this.enforcedLayout = root.findViewById(R.id.enforced_layout);
        this.nonEnforcedLayout = root.findViewById(R.id.non_enforced_layout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TokenisationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tokenisation_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TokenisationBottomSheetBinding(root);
    }
}
