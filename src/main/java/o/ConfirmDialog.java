/*
 * Shows a modal confirmation dialog with a title, a message, an optional icon, up to three text
 * buttons and an optional close cross. The full constructor fills the inflated binding and sends
 * every button's clicks to this dialog's onClick. onClick maps the clicked view's id to one
 * Listener callback and then always dismisses. The mask constructor nulls selected arguments
 * before delegating, and the short form turns the cross off.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ConfirmDialog extends BaseDialog implements View.OnClickListener {
  private final Listener buttonListener;

  public interface Listener {
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
    void onCrossButtonClicked();
  }

  // Each set bit of defaultsMask replaces the matching argument with its default value.
  public ConfirmDialog(Context context, Listener buttonListener, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence neutralText, CharSequence negativeText, Integer iconRes, boolean showCross, int defaultsMask) {
    // Bits 0x4 through 0x100 cover title through showCross, and bits 0x1 and 0x2 are not read. For
    // example, a mask of 0x30 passes null for positiveText and neutralText, so both of those
    // buttons end up hidden.
    this(context, buttonListener, (defaultsMask & 4) != 0 ? null : title, (defaultsMask & 8) != 0 ? null : message,
        (defaultsMask & 0x10) != 0 ? null : positiveText, (defaultsMask & 0x20) != 0 ? null : neutralText,
        (defaultsMask & 0x40) != 0 ? null : negativeText, (defaultsMask & 0x80) != 0 ? null : iconRes,
        (defaultsMask & 0x100) != 0 ? false : showCross);
  }

  // The callers' form: no cross.
  public ConfirmDialog(Context context, Listener buttonListener, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence neutralText, CharSequence negativeText, Integer iconRes) {
    this(context, buttonListener, title, message, positiveText, neutralText, negativeText, iconRes, false);
  }

  public ConfirmDialog(Context context, Listener buttonListener, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence neutralText, CharSequence negativeText, Integer iconRes, boolean showCross) {
    super(context, R.style.ColdStartDialogTheme);
    Intrinsics.checkNotNullParameter((Object)context, "context");
    this.buttonListener = buttonListener;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // The layout is inflated with no parent view. If inflation yields no binding, the constructor
    // returns early, so the dialog has no content and no click handlers.
    DialogConfirmation1Binding binding = (DialogConfirmation1Binding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_confirmation_1, (ViewGroup)null, false);
    if (binding == null) {
      return;
    }
    setContentView((View)binding.getRoot());
    binding.titleView.setText((CharSequence)title);
    binding.closeButton.setVisibility(showCross ? View.VISIBLE : View.GONE);
    binding.closeButton.setOnClickListener((View.OnClickListener)this);
    // Only null hides the negative button. An empty string still shows it, unlike the positive and
    // neutral buttons, which also hide on empty text.
    binding.negativeButton.setVisibility(negativeText != null ? View.VISIBLE : View.GONE);
    if (negativeText != null) {
      binding.negativeButton.setText(negativeText);
    }
    binding.messageView.setText((CharSequence)message);
    // Links inside spannable text respond to taps only with LinkMovementMethod. Plain strings are
    // left with the default movement method.
    if (((Object)message instanceof Spannable)) {
      binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    // The no_of_groups view serves as the positive button. Its text is set even when null, and the
    // check below then hides it.
    binding.noOfGroups.setText(positiveText);
    // Null or zero-length text hides the positive button, so "" behaves the same as null here.
    if (((positiveText == null || positiveText.length() == 0 ? 1 : 0) != 0)) {
      binding.noOfGroups.setVisibility(View.GONE);
    }
    binding.neutralButton.setText(neutralText);
    if (((neutralText == null || neutralText.length() == 0 ? 1 : 0) != 0)) {
      binding.neutralButton.setVisibility(View.GONE);
    }
    // The icon is shown only when a drawable resource id is given. With no id it is hidden and no
    // image is loaded.
    binding.iconView.setVisibility(iconRes != null ? View.VISIBLE : View.GONE);
    if (iconRes != null) {
      binding.iconView.setImageResource(iconRes.intValue());
    }
    binding.noOfGroups.setOnClickListener((View.OnClickListener)this);
    binding.neutralButton.setOnClickListener((View.OnClickListener)this);
    binding.negativeButton.setOnClickListener((View.OnClickListener)this);
  }

  @Override
  public void onClick(View v) {
    // With no listener, a click only dismisses the dialog.
    Listener buttonListener = this.buttonListener;
    if (buttonListener != null) {
      Integer params = v != null ? Integer.valueOf(v.getId()) : null;
      // The view id picks the callback; the neutral and negative buttons both give the negative
      // one. An id matching none of them still dismisses without a callback.
      if (params == null || params.intValue() != R.id.no_of_groups) {
        if (params == null || params.intValue() != R.id.neutral_button && params.intValue() != R.id.negative_button) {
          if ((params != null) && (params.intValue() == R.id.close_button)) {
            buttonListener.onCrossButtonClicked();
          }
        } else {
          buttonListener.onNegativeButtonClicked();
        }
      } else {
        // Only a click on the no_of_groups view reaches onPositiveButtonClicked.
        buttonListener.onPositiveButtonClicked();
      }
    }

    // Dismissal follows every click, including the cross, and happens after the callback has run.
    this.dismiss();
  }
}
