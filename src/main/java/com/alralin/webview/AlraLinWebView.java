/*
 * Lets app code force the keyboard type for the WebView's next input connection.
 * setNumericInputType stores input type 18 and stamps the time, and onCreateInputConnection uses
 * that type only when the connection is requested within inputWindowMs of the stamp. After that
 * step, an editor whose inputType is exactly 1 gets 224 OR'd in, giving 225, before WebView builds
 * the connection. Every constructor runs resetState, which clears the pending type and stamp and
 * sets the window to 300 ms.
 */
package com.alralin.webview;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;


public final class AlraLinWebView extends WebView {
    private long lastTouchTime;
    private int inputWindowMs;
    private Integer pendingInputType;

    public AlraLinWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context,
                "context");
        this.resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context,
                "context");
        this.resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context,
                "context");
        this.resetState();
    }

    public final void resetState() {
        this.pendingInputType = null;
        this.lastTouchTime = 0L;
        this.inputWindowMs = 300;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo,
                "editorInfo");
        Integer pendingType = this.pendingInputType;
        if (pendingType != null) {
            int inputTypeToUse = pendingType;
            long now = System.currentTimeMillis();

            // The requested input type only applies shortly after it was set
            if (now - this.lastTouchTime <= (long) this.inputWindowMs) {
                editorInfo.inputType = inputTypeToUse;
            }
        }

        if (editorInfo.inputType == 1) {
            editorInfo.inputType = editorInfo.inputType | 224;
        }

        return super.onCreateInputConnection(editorInfo);
    }

    private final void recordTouch() {
        this.lastTouchTime = System.currentTimeMillis();
    }

    public final void setNumericInputType() {
        this.pendingInputType = 18;
        this.recordTouch();
    }
}
