/*
 * Builds the start section of a TextInputLayout as a horizontal row holding a start icon button
 * and a prefix TextView, pinned to the parent's start edge. Setters for the icon and the prefix
 * change the child views and then call updateVisibility or updatePrefixPadding. The container is
 * visible when the icon is visible or when a non-empty prefix is shown and not hidden. Prefix
 * padding copies the edit text's paddings so the prefix lines up with the typed text. Every
 * visibility change ends by calling inputLayout.extraCallback().
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Start container of a {@link TextInputLayout}: the start icon followed by the prefix text. */
public class StartCompoundLayout extends LinearLayout {
  private final TextInputLayout inputLayout;
  private final TextView prefixTextView;

  private final CheckableImageButton startIconView;
  private ColorStateList tintList;
  private PorterDuff.Mode tintMode;
  /**
   * Kept because the click listener setter needs the current long-click listener as well.
   */
  private OnLongClickListener longClickListener;

  private CharSequence prefixText;

  /**
   * Set by setHidden; it hides only the prefix text and has no effect on the start icon.
   */
  private boolean hidden;

  public StartCompoundLayout(TextInputLayout inputLayout, TintTypedArray a) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;
    // Starts GONE, so the container appears only after updateVisibility finds an icon or a prefix
    // to show.
    setVisibility(GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
    startIconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(getAllowGeneratedReplies.layout.design_text_input_start_icon, this, false);
    prefixTextView = new AppCompatTextView(getContext());
    // Both child views must exist before these calls, because the attribute setters act on them
    // directly; the views are added to the row only afterwards, icon first.
    applyStartIconAttributes(a);
    applyPrefixAttributes(a);
    addView(startIconView);
    addView(prefixTextView);
  }

  private void applyStartIconAttributes(TintTypedArray a) {
    if (getContentView.valueOf(getContext())) {
      MarginLayoutParamsCompat.setMarginEnd((MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }

    // Listeners are cleared first, long-click last, so the stored longClickListener is null before
    // any drawable is set.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);
    // Tint list and mode are read before the drawable so setStartIconDrawable can apply them right
    // away.
    if (a.hasValue(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconTint)) {
      tintList =
          getContentView.valueOf(getContext(), a, getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconTint);
    }
    if (a.hasValue(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconTintMode)) {
      tintMode =
          setDesiredHeight.InstrumentAction(
              a.getInt(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconTintMode, -1), null);
    }
    if (a.hasValue(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconDrawable)) {
      setStartIconDrawable(a.getDrawable(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconDrawable));
      // Content description and checkable are applied only when a drawable attribute exists;
      // checkable defaults to true.
      if (a.hasValue(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconContentDescription)) {
        setStartIconContentDescription(
            a.getText(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconContentDescription));
      }
      setStartIconCheckable(a.getBoolean(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_startIconCheckable, true));
    }
  }

  private void applyPrefixAttributes(TintTypedArray a) {
    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(getAllowGeneratedReplies.AnchorIds.textinput_prefix_text);
    prefixTextView.setLayoutParams(
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
    // The appearance is applied before the explicit color, so a prefixTextColor attribute
    // overrides the appearance's color.
    setPrefixTextAppearance(a.getResourceId(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_prefixTextAppearance, 0));
    if (a.hasValue(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_prefixTextColor)) {
      setPrefixTextColor(a.getColorStateList(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_prefixTextColor));
    }
    // Applied last; through setPrefixText it runs updateVisibility once every other prefix
    // attribute is set.
    setPrefixText(a.getText(getAllowGeneratedReplies.InputLayoutStyleable.TextInputLayout_prefixText));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Runs after every measure, so the prefix keeps tracking the edit text's paddings when they
    // change.
    updatePrefixPadding();
  }

  /** Returns the view of the prefix text. */
  public TextView getPrefixTextView() {
    return prefixTextView;
  }

  /** Sets the text to be displayed as prefix. */
  public void setPrefixText(@Nullable CharSequence prefixText) {
    // Empty text is stored as null, which updateVisibility treats as no prefix; the view itself
    // still receives the text as given.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixTextView.setText(prefixText);
    updateVisibility();
  }

  /** Returns the text displayed as prefix. */
  @Nullable
  public CharSequence getPrefixText() {
    return prefixText;
  }

  /** Sets the text color of the prefix. */
  public void setPrefixTextColor(@NonNull ColorStateList prefixTextColor) {
    prefixTextView.setTextColor(prefixTextColor);
  }

  /** Set the text appearance of the prefix TextView. */
  public void setPrefixTextAppearance(@StyleRes int prefixTextAppearance) {
    TextViewCompat.setTextAppearance(prefixTextView, prefixTextAppearance);
  }

  /** Sets the drawable to use for the start icon */
  public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      // The stored tint list and mode are passed along with the new drawable, so a replaced
      // drawable keeps the configured tint.
      setRemoteInputHistory.valueOf(inputLayout, startIconView, tintList, tintMode);
      setStartIconVisible(true);
      applyStartIconTint();
    } else {
      setStartIconVisible(false);
      // Clear listeners/accessibility
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);
      setStartIconContentDescription(null);
    }
  }

  /**
   * Returns the current drawable in the start icon view. This will return null if no start icon
   * drawable specified.
   *
   * @see #setStartIconDrawable(Drawable)
   */
  @Nullable
  public Drawable getStartIconDrawable() {
    return startIconView.getDrawable();
  }

  /** Sets the listener to call when the start icon is clicked. */
  public void setStartIconOnClickListener(@Nullable OnClickListener onClickListener) {
    setRemoteInputHistory.InstrumentAction(startIconView, onClickListener, longClickListener);
  }

  /** Sets a listener for a long click on the start icon */
  public void setStartIconOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
    longClickListener = onLongClickListener;
    setRemoteInputHistory.$values(startIconView, longClickListener);
  }

  /** Shows or hides the start icon and refreshes the prefix padding and the container visibility. */
  public void setStartIconVisible(boolean visible) {
    // Acts only on a real change, skipping padding and visibility work when the state is already
    // right.
    if (isStartIconVisible() != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  /** Returns if the start icon is visible. */
  boolean isStartIconVisible() {
    return startIconView.getVisibility() == VISIBLE;
  }

  public void applyStartIconTint() {
    setRemoteInputHistory.InstrumentAction(inputLayout, startIconView, tintList);
  }

  /** Sets the content description of the start icon for accessibility. */
  public void setStartIconContentDescription(@Nullable CharSequence startIconContentDescription) {
    // Compares references, not text, so an equal but different CharSequence is still set.
    if (getStartIconContentDescription() != startIconContentDescription) {
      startIconView.setContentDescription(startIconContentDescription);
    }
  }

  /** Returns the current content description of the start icon. */
  @Nullable
  CharSequence getStartIconContentDescription() {
    return startIconView.getContentDescription();
  }

  public void setStartIconCheckable(boolean startIconCheckable) {
    startIconView.setCheckable(startIconCheckable);
  }

  /** Sets the tint for the start icon. */
  public void setStartIconTintList(@Nullable ColorStateList tintList) {
    // Identity check; the tint is only reapplied when a different list object is given.
    if (this.tintList != tintList) {
      this.tintList = tintList;
      setRemoteInputHistory.valueOf(inputLayout, startIconView, this.tintList, tintMode);
    }
  }

  /** Sets the tint mode used to tint the start icon. */
  public void setStartIconTintMode(@Nullable PorterDuff.Mode tintMode) {
    if (this.tintMode != tintMode) {
      this.tintMode = tintMode;
      setRemoteInputHistory.valueOf(inputLayout, startIconView, tintList, this.tintMode);
    }
  }

  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
    // The node is labelled by a visible prefix and placed after it in traversal; when the prefix
    // is not visible it follows the start icon instead.
    if (prefixTextView.getVisibility() == VISIBLE) {
      info.setLabelFor(prefixTextView);
      info.setTraversalAfter(prefixTextView);
    } else {
      info.setTraversalAfter(startIconView);
    }
  }

  /**
   * Ensures that the prefix text view has the appropriate padding based on whether or not there
   * exists a start icon.
   */
  void updatePrefixPadding() {
    TextView editText = inputLayout.Instrument;
    // With no edit text yet there are no paddings to copy, so padding is left unchanged.
    if (editText == null) {
      return;
    }
    // Example: with the icon visible the prefix gets 0 start padding; with it gone the prefix
    // takes the edit text's start padding, so it starts where typed text would.
    int startIconPadding =
        isStartIconVisible() ? 0 : ViewCompat.getPaddingStart(editText);
    int prefixPadding =
        getContext()
            .getResources()
            .getDimensionPixelSize(getAllowGeneratedReplies.Dimens.material_input_text_to_prefix_suffix_padding);
    ViewCompat.setPaddingRelative(
        prefixTextView,
        startIconPadding,
        editText.getCompoundPaddingTop(),
        prefixPadding,
        editText.getCompoundPaddingBottom());
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
    updateVisibility();
  }

  private void updateVisibility() {
    // Example: prefix "$", not hidden, icon gone gives prefix VISIBLE and container VISIBLE; if
    // hidden as well, both become GONE.
    int prefixTextVisibility =
        prefixText != null && !hidden ? VISIBLE : GONE;
    int startIconVisibility =
        isStartIconVisible() || prefixTextVisibility == VISIBLE ? VISIBLE : GONE;
    setVisibility(startIconVisibility);
    prefixTextView.setVisibility(prefixTextVisibility);
    inputLayout.extraCallback();
  }
}
