/*
 * Material text input field with text selection and its action menu turned off. Every constructor
 * runs the superclass setup first and then the same settings, so fields inflated from XML and
 * fields built in code behave alike.
 */
package com.alralin.ui.commons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom implementation of {@link TextInputEditText} which
 * prevents any actions for text manipulations and selections.
 */
public final class SecureEditText extends TextInputEditText {

    public SecureEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        applySecureSettings();
    }

    public SecureEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        applySecureSettings();
    }

    public SecureEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        applySecureSettings();
    }

    /**
     * The replacement callback blocks the copy/paste menu; turning off long click and
     * selectability removes the usual ways of starting a selection.
     */
    private void applySecureSettings() {
        setCustomSelectionActionModeCallback(new SecureActionModeCallback());
        setLongClickable(false);
        setTextIsSelectable(false);
    }

}
