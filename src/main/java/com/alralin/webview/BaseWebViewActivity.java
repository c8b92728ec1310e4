/*
 * Base activity that hosts an AlraLinWebView from the WebActivityBinding layout, with a signup
 * panel and a password panel bound against the same root view. onCreate inflates the layout and
 * binds both panels before anything reads them. It then sets the content view, enables the up
 * button, colours the status bar, sets the title and configures the WebView from the subclass
 * hooks, and hides both panels. Subclasses and helpers then drive the screen through runScript,
 * the loading and panel toggles, and buildCancelDialog, whose Yes button finishes the activity
 * with a user-cancelled error result.
 */
package com.alralin.webview;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import o.NegativeClickListener;
import o.PasswordBinding;
import o.PositiveClickListener;
import o.R;
import o.ScriptRunner;
import o.SignupBinding;
import o.WebActivityBinding;

public abstract class BaseWebViewActivity
        extends AppCompatActivity
        implements ScriptRunner {
    /**
     * Null until onCreate assigns it; every accessor that reads it throws
     * UninitializedPropertyAccessException if called earlier.
     */
    private WebActivityBinding binding;

    protected SignupBinding signupBinding;
    protected PasswordBinding passwordBinding;

    protected final void setSignupData(SignupBinding signupBinding) {
        Intrinsics.checkNotNullParameter(signupBinding, "<set-?>");
        this.signupBinding = signupBinding;
    }

    /**
     * Returns the signup panel binding, throwing UninitializedPropertyAccessException before
     * onCreate has called setSignupData; the throw null after it is never reached.
     */
    public final SignupBinding getSignupData() {
        SignupBinding signupBinding = this.signupBinding;
        if (signupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nbUserNameBinding");
            throw null;
        }

        return signupBinding;
    }

    /**
     * Returns the password panel binding under the same rule: it is only available once onCreate
     * has bound it.
     */
    public final PasswordBinding getInitSettings() {
        PasswordBinding passwordBinding = this.passwordBinding;
        if (passwordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nbPasswordBinding");
            throw null;
        }

        return passwordBinding;
    }

    protected final void setInitSettings(PasswordBinding passwordBinding) {
        Intrinsics.checkNotNullParameter(passwordBinding, "<set-?>");
        this.passwordBinding = passwordBinding;
    }

    public abstract String getScreenTitle();

    public abstract WebViewClient createWebViewClient();

    public abstract WebChromeClient createWebChromeClient();

    public abstract boolean shouldRequestFocus();

    /**
     * Default hook that turns the WebView's built-in zoom controls on; subclasses override it to
     * return false.
     */
    protected boolean isZoomControlsEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be stored first because both panel bindings and setContentView read it
        // back from the field.
        WebActivityBinding inflated = WebActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated,
                "inflate(layoutInflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Both panels are bound against the inflated root, so they live inside this activity's
        // layout rather than in separate windows.
        SignupBinding signup = SignupBinding.bind((View) inflated.getRoot());
        Intrinsics.checkNotNullExpressionValue(signup,
                "bind(binding.root)");
        this.setSignupData(signup);

        WebActivityBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        PasswordBinding password = PasswordBinding.bind((View) current.getRoot());
        Intrinsics.checkNotNullExpressionValue(password,
                "bind(binding.root)");
        this.setInitSettings(password);

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.setContentView((View) current.getRoot());

        // The support action bar may be absent, depending on the theme, so the up arrow is only
        // enabled when it exists; onOptionsItemSelected handles the resulting home clicks.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Window window = this.getWindow();
        // Let the window draw the status bar background
        window.addFlags(Integer.MIN_VALUE);
        int statusBarColor = ContextCompat.getColor((Context) this,
                R.color.dpay_colorPrimaryDark);
        window.setStatusBarColor(statusBarColor);
        // The title comes from the subclass, so getScreenTitle runs during onCreate and cannot
        // rely on state set up later.
        this.setTitle((CharSequence) this.getScreenTitle());
        this.configureWebView();
        // Both panels start hidden; this must come after both setters above, or the getters throw.
        this.showSignupView(false);
        this.showPasswordView(false);
    }

    /**
     * Applies settings and clients once per onCreate. JavaScript is enabled here, which runScript
     * depends on. The clients come from the abstract factory methods, so each new activity
     * instance gets fresh ones.
     */
    private final void configureWebView() {
        WebActivityBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            AlraLinWebView webView = current.webView;
            webView.getSettings().setBuiltInZoomControls(this.isZoomControlsEnabled());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Focus is taken only when the subclass asks for it, so a page can receive keyboard
            // input without a tap.
            if (this.shouldRequestFocus()) {
                webView.requestFocusFromTouch();
            }

            webView.setWebViewClient(this.createWebViewClient());
            webView.setWebChromeClient(this.createWebChromeClient());
        }
    }

    /**
     * Shows the loading overlay; hideLoading uses GONE, so the hidden overlay also takes no layout
     * space.
     */
    public void showLoading() {
        WebActivityBinding current =
                this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            current.loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        WebActivityBinding current =
                this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            current.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the hosted WebView and throws before onCreate, like the other binding accessors.
     */
    public final AlraLinWebView getWebView() {
        WebActivityBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            AlraLinWebView webView = current.webView;
            Intrinsics.checkNotNullExpressionValue(webView,
                    "binding.webView");
            return webView;
        }
    }

    /**
     * Runs the script in the page and passes a null callback, so any result is discarded. As with
     * any WebView call, it must run on the UI thread.
     */
    @Override
    public void runScript(String javaScript) {
        Intrinsics.checkNotNullParameter(javaScript,
                "javaScript");
        this.getWebView().evaluateJavascript(javaScript,
                null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item,
                "item");
        // The home id is the up arrow enabled in onCreate; it is handled as back so both leave the
        // screen the same way.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Showing the signup panel also hides the password panel, so at most one is visible. Passing
     * false hides only the signup panel and leaves the password panel as it is.
     */
    public final void showSignupView(boolean showSignupView) {
        if (showSignupView) {
            this.getSignupData().root.setVisibility(View.VISIBLE);
            this.getInitSettings().root.setVisibility(View.GONE);
        } else {
            this.getSignupData().root.setVisibility(View.GONE);
        }

    }

    /**
     * Mirror of showSignupView: true shows the password panel and hides the signup panel, and
     * false hides only the password panel.
     */
    public final void showPasswordView(boolean showPasswordView) {
        if (showPasswordView) {
            this.getInitSettings().root.setVisibility(View.VISIBLE);
            this.getSignupData().root.setVisibility(View.GONE);
        } else {
            this.getInitSettings().root.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the Yes button. The isFinishing check means a tap that lands while the activity is
     * already closing neither dismisses nor finishes a second time.
     */
    private static final void cancelTransaction(BaseWebViewActivity activity,
                                                DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(activity,
                "this$0");
        Intrinsics.checkNotNullParameter(dialog,
                "dialog");
        if (!activity.isFinishing()) {
            dialog.dismiss();
            ExtensionsKt.finishWithErrorResult((Activity) activity,
                    (Throwable) ErrorResult.Companion.userCancelled());
        }

    }

    /**
     * Handles the No button: closes the dialog and leaves the activity and transaction running.
     */
    private static final void dismissDialog(BaseWebViewActivity activity, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(activity,
                "this$0");
        Intrinsics.checkNotNullParameter(dialog,
                "dialog");
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }

    }

    // Entry points for the dialog button listeners
    public static void onNegativeClick(BaseWebViewActivity activity, DialogInterface dialog) {
        dismissDialog(activity, dialog);
    }

    /**
     * Only this positive path ends the activity; the negative path only dismisses.
     */
    public static void onPositiveClick(BaseWebViewActivity activity, DialogInterface dialog) {
        cancelTransaction(activity, dialog);
    }

    /**
     * Builds the dialog but does not show it, so callers must call show(). setCancelable is not
     * called, so the dialog keeps the default cancelable behaviour, and a dismissal that way
     * reaches neither handler.
     */
    protected final AlertDialog buildCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) this);
        builder.setPositiveButton((CharSequence) "Yes",
                new PositiveClickListener(this));
        builder.setNegativeButton((CharSequence) "No",
                new NegativeClickListener(this));
        builder.setTitle((CharSequence) "Are you sure?");
        builder.setMessage((CharSequence) "Your transaction will be cancelled");
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog,
                "Builder(this).apply {\n            setPositiveButton(\"Yes\") { dialog: DialogInterface, _: Int ->\n                if (!isFinishing) {\n                    dialog.dismiss()\n                    finishWithErrorResult(\n                        ErrorResult.userCancelled()\n                    )\n                }\n            }\n            setNegativeButton(\"No\") { dialog: DialogInterface, _: Int ->\n                if (!isFinishing) {\n                    dialog.dismiss()\n                }\n            }\n            setTitle(\"Are you sure?\")\n            setMessage(\"Your transaction will be cancelled\")\n        }.create()");
        return dialog;
    }
}
