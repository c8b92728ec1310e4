package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

/** Binding of layout action_bottom_sheet. */
public final class ActionBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView title;
    public final RecyclerView rvPointers;
    public final HyperLinkTextView tvHyperlink;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    private ActionBottomSheetBinding(View root) {
        this.rootView = root;
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.title = root.findViewById(R.id.title);
        this.rvPointers = root.findViewById(R.id.rv_pointers);
        this.tvHyperlink = root.findViewById(R.id.tv_hyperlink);
        this.btnPrimary = root.findViewById(R.id.btn_primary);
        this.btnSecondary = root.findViewById(R.id.btn_secondary);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActionBottomSheetBinding(root);
    }
}
