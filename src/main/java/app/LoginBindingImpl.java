/*
 * Binds a LoginViewModel to a login layout: thirteen observable slots, 0 to 12, feed texts,
 * visibilities, an error, an enabled state and a checkbox image, and six click listeners forward
 * taps to the model's LoginHandler. An observer registered with updateRegistration reports through
 * onFieldChange, which sets that slot's bit in mDirtyFlags; setViewModel and invalidateAll set the
 * 1024 and 8192 bits and request a rebind. executeBindings then takes and clears the flags,
 * re-reads only the fields whose masks match, and writes the results to the views. Text typed in
 * the phone field flows back through textInverseListener into the model's mobile number field.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;
import common.BindingClickListener;

public class LoginBindingImpl extends o.OtpBinding implements BindingClickListener.Listener {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices in the views array that mapBindings fills; indices 17 to 25 are
     * views located by id, such as otpInputLayout at 21, which the constructor passes on to the
     * super class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Assigned once in the constructor and installed as the phone field's after-change hook on
     * each full rebind.
     */
    private androidx.databinding.InverseBindingListener textInverseListener;
    // One bit per observed field; 0x2000 requests a full rebind.
    private long mDirtyFlags;
    /**
     * Each wraps this binding with a source id that onBindingClick switches on. The view each one
     * lands on is chosen in executeBindings rather than by the field name: onBackClickListener, id
     * 3, goes on checkboxImage and ends in onEditNumberClick.
     */
    private final View.OnClickListener onCheckboxClickListener;
    private final View.OnClickListener onBackClickListener;
    private final View.OnClickListener onResendClickListener;
    private final View.OnClickListener onExtraClickListener;
    private final View.OnClickListener onLinkClickListener;
    private final View.OnClickListener onTextClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.alralin.commons.R.id.layout, 17);
        sViewsWithIds.put(com.app.dream11Pro.R.id.sub_text, 18);
        sViewsWithIds.put(com.app.dream11Pro.R.id.box_layout, 19);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otp_txt_msg, 20);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otpInputLayout, 21);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otp_verify_msg, 22);
        sViewsWithIds.put(com.app.dream11Pro.R.id.line, 23);
        sViewsWithIds.put(com.app.dream11Pro.R.id.link_mobile, 24);
        sViewsWithIds.put(com.app.dream11Pro.R.id.unable_login, 25);
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than adding to them: bit 8192 alone is enough, because every
        // mask executeBindings tests includes it, so all fields are re-read and the listeners,
        // prefix and text watcher that depend only on that bit are set again.
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including a field change that no executeBindings pass has
        // consumed yet.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            if (flags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 53, the id setViewModel announces through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing. A non-null value that is not a
        // LoginViewModel fails the cast with ClassCastException, while null passes and clears the
        // model.
        if (53 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) value);
        return true;
    }

    public void setViewModel(LoginViewModel viewModel) {
        // Registers the model itself in slot 10, so a whole-object change on it later returns
        // through markChanged10 and sets the same 1024 bit set below.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1024 is part of every mask in executeBindings, so a new model makes every field
            // be fetched again and every slot be re-registered against the new model's
            // observables.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; any slot outside 0 to 12
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return markChanged0(fieldId);
            case 1:
                return markChanged1(fieldId);
            case 2:
                return markChanged2(fieldId);
            case 3:
                return markChanged3(fieldId);
            case 4:
                return markChanged4(fieldId);
            case 5:
                return markChanged5(fieldId);
            case 6:
                return markChanged6(fieldId);
            case 7:
                return markChanged7(fieldId);
            case 8:
                return markChanged8(fieldId);
            case 9:
                return markChanged9(fieldId);
            case 10:
                return markChanged10(fieldId);
            case 11:
                return markChanged11(fieldId);
            case 12:
                return markChanged12(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each markChangedN follows this pattern: only fieldId 0 counts, setting bit 1 << N and
     * returning true so the library requests a rebind; any other fieldId returns false. Example: a
     * change reported for slot 6 sets 64, which matches mask 9280 and refreshes loginHelpText's
     * visibility.
     */
    private boolean markChanged0(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean markChanged1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean markChanged2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean markChanged3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean markChanged4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean markChanged5(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean markChanged6(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean markChanged7(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean markChanged8(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean markChanged9(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean markChanged10(int fieldId) {
        // For slot 10, the model itself, a notification carrying a specific property id rather
        // than 0 is ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean markChanged11(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean markChanged12(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Drawable checkboxDrawable;
        String title;
        String subtitle;
        String otpText;
        CharSequence dialogMessage;
        boolean progressShown;
        String phoneNumber;
        boolean phoneValid;
        boolean phoneInvalid;
        boolean loading;
        boolean backVisible;
        boolean resendVisible;
        boolean otpGroupVisible;
        boolean checked;
        // The flags are copied and cleared under the lock before any value is read, so a field
        // that changes during this pass sets a fresh bit and brings another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once into a local so this whole pass works against one model; a
        // setViewModel arriving meanwhile leaves its 1024 bit for the next pass.
        LoginViewModel viewModel = this.viewModel;
        // 16383 covers bits 0 to 13, every slot plus the full-rebind bit; when none is set every
        // value keeps its default, and no view is written because each later test needs one of
        // these bits.
        if ((16383 & dirtyFlags) != 0) {
            // Each block tests its slot bit together with 1024 (new model) and 8192 (full rebind),
            // here 9217 = 8192 + 1024 + 1. Inside, the field is fetched, re-registered in its slot
            // so later changes reach onFieldChange, and read; a null model or null field gives
            // false or null.
            if ((dirtyFlags & 9217) != 0) {
                androidx.databinding.ObservableBoolean phoneValidity = viewModel != null ? viewModel.getPhoneValidity() : null;
                // updateRegistration replaces whatever observable slot 0 held before, so if the
                // model hands out a new ObservableBoolean, only the new one is followed.
                updateRegistration(0, phoneValidity);
                if (phoneValidity != null) {
                    phoneValid = phoneValidity.get();
                } else {
                    phoneValid = false;
                }
                // Example: with no model or no validity field, phoneValid is false and
                // phoneInvalid is true.
                phoneInvalid = !phoneValid;
            } else {
                phoneInvalid = false;
                phoneValid = false;
            }
            if ((dirtyFlags & 9218) != 0) {
                androidx.databinding.ObservableField<String> phoneNumberField = viewModel != null ? viewModel.getPhoneNumber() : null;
                updateRegistration(1, phoneNumberField);
                if (phoneNumberField != null) {
                    phoneNumber = phoneNumberField.get();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 9220) != 0) {
                // Slot 2 is the same getMobileNumber() field that textInverseListener writes, so
                // each keystroke in phoneEditText comes back here as a slot 2 change.
                androidx.databinding.ObservableField<String> otpTextField = viewModel != null ? viewModel.getMobileNumber() : null;
                updateRegistration(2, otpTextField);
                if (otpTextField != null) {
                    otpText = otpTextField.get();
                } else {
                    otpText = null;
                }
            } else {
                otpText = null;
            }
            if ((dirtyFlags & 9224) != 0) {
                androidx.databinding.ObservableField<Boolean> isChecked = viewModel != null ? viewModel.getEditEnabled() : null;
                updateRegistration(3, isChecked);
                // safeUnbox turns a null Boolean, from a missing model, field or value, into
                // false, so continueButton stays disabled until the field holds true.
                checked = androidx.databinding.ViewDataBinding.safeUnbox(isChecked != null ? isChecked.get() : null);
            } else {
                checked = false;
            }
            // buildDialogMessage has no observer slot: it is recomputed only when the model is
            // replaced or a full rebind runs, so a change in whatever it reads does not by itself
            // refresh loginHelpText's text.
            if ((dirtyFlags & 9216) == 0 || viewModel == null) {
                dialogMessage = null;
            } else {
                dialogMessage = viewModel.buildDialogMessage();
            }
            // 9232 = 8192 | 1024 | 16. Slots 3 and 4 both read getEditEnabled(); slot 3 feeds the
            // continue button's enabled state, and slot 4 feeds this drawable.
            long checkboxFlags = dirtyFlags & 9232;
            if (checkboxFlags != 0) {
                androidx.databinding.ObservableField<Boolean> isChecked2 = viewModel != null ? viewModel.getEditEnabled() : null;
                updateRegistration(4, isChecked2);
                boolean safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isChecked2 != null ? isChecked2.get() : null);
                if (checkboxFlags != 0) {
                    dirtyFlags |= safeUnbox ? 32768L : 16384L;
                }
                Context context;
                int drawableId;
                // Example: a field holding true selects ic_checkbox_checked_square; false, null or
                // no model selects the unchecked square.
                if (safeUnbox) {
                    context = this.checkboxImage.getContext();
                    drawableId = com.app.dream11Pro.R.drawable.ic_checkbox_checked_square;
                } else {
                    context = this.checkboxImage.getContext();
                    drawableId = com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square;
                }
                // The drawable is loaded against checkboxImage's own context through
                // AppCompatResources, which also inflates vector drawables on older platforms.
                checkboxDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                checkboxDrawable = null;
            }
            if ((dirtyFlags & 9248) != 0) {
                // Slot 5 reads getOtpEnabled(); the value, held in backVisible, decides otpGroup's
                // visibility.
                androidx.databinding.ObservableBoolean isBackVisible = viewModel != null ? viewModel.getOtpEnabled() : null;
                updateRegistration(5, isBackVisible);
                if (isBackVisible != null) {
                    backVisible = isBackVisible.get();
                } else {
                    backVisible = false;
                }
            } else {
                backVisible = false;
            }
            if ((dirtyFlags & 9280) != 0) {
                // Slot 6 decides loginHelpText's visibility, while its text comes from
                // buildDialogMessage.
                androidx.databinding.ObservableBoolean progressShownField = viewModel != null ? viewModel.getProgressShown() : null;
                updateRegistration(6, progressShownField);
                if (progressShownField != null) {
                    progressShown = progressShownField.get();
                } else {
                    progressShown = false;
                }
            } else {
                progressShown = false;
            }
            if ((dirtyFlags & 9344) != 0) {
                // Slot 7 reads isResendVisible() and decides rootLayout's visibility.
                androidx.databinding.ObservableBoolean isResendVisible = viewModel != null ? viewModel.isResendVisible() : null;
                updateRegistration(7, isResendVisible);
                if (isResendVisible != null) {
                    resendVisible = isResendVisible.get();
                } else {
                    resendVisible = false;
                }
            } else {
                resendVisible = false;
            }
            if ((dirtyFlags & 9472) != 0) {
                // Slot 8 reads isOtpGroupVisible() and decides resendGroup's visibility.
                androidx.databinding.ObservableBoolean isOtpGroupVisible = viewModel != null ? viewModel.isOtpGroupVisible() : null;
                updateRegistration(8, isOtpGroupVisible);
                if (isOtpGroupVisible != null) {
                    otpGroupVisible = isOtpGroupVisible.get();
                } else {
                    otpGroupVisible = false;
                }
            } else {
                otpGroupVisible = false;
            }
            if ((dirtyFlags & 9728) != 0) {
                // Slot 9 shows or hides otpHintText and otpVerifyText together.
                androidx.databinding.ObservableBoolean loadingField = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(9, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 11264) != 0) {
                // Slot 11 reads getErrorMessage(); the value, held in title, becomes
                // phoneInputLayout's error. Mask 11264 = 8192 + 2048 + 1024.
                androidx.databinding.ObservableField<String> titleField = viewModel != null ? viewModel.getErrorMessage() : null;
                updateRegistration(11, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 13312) != 0) {
                // Slot 12's value becomes otpVerifyText's text, while slot 9 decides whether that
                // view shows. Mask 13312 = 8192 + 4096 + 1024.
                androidx.databinding.ObservableField<String> subtitleField = viewModel != null ? viewModel.getSubtitle() : null;
                updateRegistration(12, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            checkboxDrawable = null;
            title = null;
            subtitle = null;
            otpText = null;
            dialogMessage = null;
            progressShown = false;
            phoneNumber = null;
            phoneValid = false;
            phoneInvalid = false;
            loading = false;
            backVisible = false;
            resendVisible = false;
            otpGroupVisible = false;
            checked = false;
        }
        // Each view write below runs under the same mask as the block that computed its value, so
        // a view is written only when its source may have changed.
        if ((dirtyFlags & 9344) != 0) {
            VisibilityBindingAdapter.setVisible(this.rootLayout, Boolean.valueOf(resendVisible));
        }
        // Bit 8192 is set only by invalidateAll, which the constructor calls, so these run on the
        // first pass; a later setViewModel does not repeat them, and none needs it because each
        // click reads this.viewModel at tap time.
        if ((dirtyFlags & 8192) != 0) {
            // Taps resolve as: checkboxImage to onEditNumberClick, continueButton to onStart2,
            // resendText to onLogoutClick, backImage to onCallSupport, linkText to onViewClicked
            // and loginHelpText to onLoginByAnotherNumber.
            this.checkboxImage.setOnClickListener(this.onBackClickListener);
            this.continueButton.setOnClickListener(this.onResendClickListener);
            this.resendText.setOnClickListener(this.onTextClickListener);
            this.backImage.setOnClickListener(this.onCheckboxClickListener);
            // The prefix string is looked up in the phone field's own resources.
            PrefixEditTextView.setPrefix(this.phoneEditText, this.phoneEditText.getResources().getString(com.app.dream11Pro.R.string.mobile_number_prefix));
            // Only the after-change hook is installed; it runs textInverseListener, which copies
            // the typed text into the model's mobile number field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.textInverseListener);
            this.linkText.setOnClickListener(this.onExtraClickListener);
            this.loginHelpText.setOnClickListener(this.onLinkClickListener);
        }
        if ((9232 & dirtyFlags) != 0) {
            // Also runs when only bit 1024 is set; with a null model the field is null, safeUnbox
            // gives false and the unchecked square is shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkboxImage, checkboxDrawable);
        }
        if ((9224 & dirtyFlags) != 0) {
            // Slot 3's value; with no model or a null field the button is disabled.
            this.continueButton.setEnabled(checked);
        }
        if ((dirtyFlags & 9217) != 0) {
            // The continue button shows while no request is in progress and the progress bar while
            // one is, so exactly one of the two is visible.
            VisibilityBindingAdapter.setVisible(this.continueButton, Boolean.valueOf(phoneInvalid));
            VisibilityBindingAdapter.setVisible(this.progressBar, Boolean.valueOf(phoneValid));
        }
        if ((dirtyFlags & 11264) != 0) {
            TextInputBindingAdapter.setError(this.phoneInputLayout, title);
        }
        if ((dirtyFlags & 9248) != 0) {
            VisibilityBindingAdapter.setVisible(this.otpGroup, Boolean.valueOf(backVisible));
        }
        if ((dirtyFlags & 9472) != 0) {
            VisibilityBindingAdapter.setVisible(this.resendGroup, Boolean.valueOf(otpGroupVisible));
        }
        // Both views show the mobile number field; because of the text watcher installed above, typing
        // in phoneEditText writes back into this same field.
        if ((dirtyFlags & 9220) != 0) {
            // TextViewBindingAdapter.setText leaves a view untouched when its text already
            // matches, which stops the round trip from the watcher to the field and back to
            // phoneEditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, otpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, otpText);
        }
        if ((dirtyFlags & 9218) != 0) {
            // Slot 1, getPhoneNumber(), only flows one way: no listener here writes messageText's
            // text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, phoneNumber);
        }
        if ((dirtyFlags & 9216) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginHelpText, dialogMessage);
        }
        if ((dirtyFlags & 9280) != 0) {
            VisibilityBindingAdapter.setVisible(this.loginHelpText, Boolean.valueOf(progressShown));
        }
        if ((dirtyFlags & 9728) != 0) {
            VisibilityBindingAdapter.setVisible(this.otpHintText, Boolean.valueOf(loading));
            VisibilityBindingAdapter.setVisible(this.otpVerifyText, Boolean.valueOf(loading));
        }
        if ((dirtyFlags & 13312) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpVerifyText, subtitle);
        }
    }

    /**
     * sourceId is the id given to BindingClickListener in the constructor. A click with no view
     * model or no handler does nothing, and so does any id outside 1 to 6.
     */
    @Override
    public final void onBindingClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginHandler loginHandler = viewModel.getLoginHandler();
                    if (loginHandler != null) {
                        loginHandler.onCallSupport();
                    }
                }
                return;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginHandler loginHandler = viewModel.getLoginHandler();
                    if (loginHandler != null) {
                        loginHandler.onLoginByAnotherNumber();
                    }
                }
                return;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginHandler loginHandler = viewModel.getLoginHandler();
                    if (loginHandler != null) {
                        // Only this case hands the model to the handler.
                        loginHandler.onEditNumberClick(viewModel);
                    }
                }
                return;
            }
            case 4: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginHandler loginHandler = viewModel.getLoginHandler();
                    if (loginHandler != null) {
                        loginHandler.onStart2();
                    }
                }
                return;
            }
            case 5: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginHandler loginHandler = viewModel.getLoginHandler();
                    if (loginHandler != null) {
                        loginHandler.onViewClicked();
                    }
                }
                return;
            }
            case 6: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginHandler loginHandler = viewModel.getLoginHandler();
                    if (loginHandler != null) {
                        loginHandler.onLogoutClick();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Passes 13 as the number of observable slots, 0 to 12, and the bound views picked from
        // the mapBindings array by index.
        super(dataBindingComponent, view, 13, (LinearLayout) views[9], (ImageView) views[10], (D11Button) views[11], (D11TextView) views[14], (ImageView) views[3], (TextInputLayout) views[7], (androidx.constraintlayout.widget.Group) views[15], (androidx.constraintlayout.widget.Group) views[16], (PrefixEditTextView) views[8], (D11TextView) views[13], (OtpLayout) views[21], (ProgressBar) views[12], (D11TextView) views[1], (D11TextView) views[2], (D11TextView) views[4], (D11TextView) views[5], (D11TextView) views[6]);
        // Writes text typed into the phone field back to the view model.
        this.textInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text as a String; with no model or no mobile number
                // field the text is dropped.
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LoginBindingImpl.this.phoneEditText);
                LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
                if (viewModel != null) {
                    androidx.databinding.ObservableField<String> otpText = viewModel.getMobileNumber();
                    if (otpText != null) {
                        otpText.set(textString);
                    }
                }
            }
        };
        // All bits set so the binding never looks clean before its first pass; invalidateAll at
        // the end narrows this to 8192.
        this.mDirtyFlags = -1L;
        // mapBindings has already used the layout's tags to find these views, so each tag is
        // cleared.
        this.rootLayout.setTag(null);
        this.checkboxImage.setTag(null);
        this.continueButton.setTag(null);
        this.resendText.setTag(null);
        this.backImage.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.otpGroup.setTag(null);
        this.resendGroup.setTag(null);
        this.phoneEditText.setTag(null);
        this.linkText.setTag(null);
        ((androidx.core.widget.NestedScrollView) views[0]).setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        this.loginHelpText.setTag(null);
        this.otpHintText.setTag(null);
        this.otpVerifyText.setTag(null);
        // Stores this binding on the root view, where the library can look it up from the view
        // later.
        setRootTag(view);
        // Created before invalidateAll because the first executeBindings pass, on bit 8192,
        // attaches them; ids 1 to 6 match the cases in onBindingClick.
        this.onTextClickListener = new BindingClickListener(this, 6);
        this.onLinkClickListener = new BindingClickListener(this, 2);
        this.onBackClickListener = new BindingClickListener(this, 3);
        this.onResendClickListener = new BindingClickListener(this, 4);
        this.onExtraClickListener = new BindingClickListener(this, 5);
        this.onCheckboxClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    public LoginBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 26 is the size of the views array, indices 0 to 25, that the private constructor reads
        // from.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }
}
