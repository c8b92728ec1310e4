package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/**
 * Binding of layout fragment_create_wallet_success: the new wallet's balance, bonus and winnings,
 * the first section of its meta, the ways to get the wallet app and Done.
 */
public final class FragmentCreateWalletSuccessBinding implements ViewBinding {
    private final View rootView;
    public final TextView balanceTitleText;
    public final TextView balanceText;
    public final TextView bonusText;
    public final View winningsLayout;
    public final TextView jitBalanceText;
    public final TextView winningsText;
    public final TextView descriptionText;
    public final TextView sectionTitle;
    public final RecyclerView subSectionList;
    public final View storeButton;
    public final View downloadButton;
    public final View installButton;
    public final ButtonBar buttonBar;
    public final View doneButton;

    /** The included button bar. */
    public static final class ButtonBar {
        public final View continueButton;

        ButtonBar(View root) {
            this.continueButton = root.findViewById(R.id.continue_button);
        }
    }

    private FragmentCreateWalletSuccessBinding(View root) {
        this.rootView = root;
        this.balanceTitleText = root.findViewById(R.id.balance_title_text);
        this.balanceText = root.findViewById(R.id.balance_text);
        this.bonusText = root.findViewById(R.id.bonus_text);
        this.winningsLayout = root.findViewById(R.id.winnings_layout);
        this.jitBalanceText = root.findViewById(R.id.jit_balance_text);
        this.winningsText = root.findViewById(R.id.winnings_text);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.sectionTitle = root.findViewById(R.id.section_title);
        this.subSectionList = root.findViewById(R.id.sub_section_list);
        this.storeButton = root.findViewById(R.id.store_button);
        this.downloadButton = root.findViewById(R.id.download_button);
        this.installButton = root.findViewById(R.id.install_button);
        this.buttonBar = new ButtonBar(root.findViewById(R.id.button_bar));
        this.doneButton = root.findViewById(R.id.done_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCreateWalletSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_wallet_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCreateWalletSuccessBinding(root);
    }
}
