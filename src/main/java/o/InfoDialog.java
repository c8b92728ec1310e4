/*
 * Builds a themed dialog from the dialog_info layout with a title, a message, one action button
 * and an optional icon. A click on the button calls the listener's onAction and then dismisses the
 * dialog.
 */
package o;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

public class InfoDialog extends BaseDialog implements View.OnClickListener {

    private final OnActionListener listener;

    public interface OnActionListener {
        void onAction();
    }

    public InfoDialog(Context context, OnActionListener listener, CharSequence title, CharSequence message, CharSequence actionTitle, Integer actionImage) {
        super(context, R.style.InfoDialogTheme);
        this.listener = listener;

        DialogInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_info,
                null,
                false
        );
        // If inflation yields no binding, the dialog gets no content view and the button gets no
        // click listener.
        if (binding != null) {
            setContentView(binding.getRoot());
            binding.titleView.setText(title);
            binding.messageView.setText(message);
            // Spannable messages get link movement so clickable spans inside them respond to taps.
            if (message instanceof Spannable) {
                binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            binding.buttonView.setText(actionTitle);
            // A null image hides the icon view entirely rather than leaving an empty slot.
            if (actionImage != null) {
                binding.iconView.setImageResource(actionImage);
            }
            binding.iconView.setVisibility(
                    actionImage != null
                            ? View.VISIBLE
                            : View.GONE
            );
            binding.buttonView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only the action button triggers the listener. Any other view, or a null view, just
            // closes the dialog.
            if (v != null && v.getId() == R.id.buttonView) {
                listener.onAction();
            }
        }
        // The dialog is dismissed on every click, even when no listener was given.
        dismiss();
    }
}
