/*
 * Turns each click on the view into a call to AuthProviderActivity.handleProviderClick, passing
 * the activity captured at construction.
 */
package o;

import android.view.View;

import com.dream.sports.provider.ui.AuthProviderActivity;

public final class AuthProviderClickListener implements View.OnClickListener {
    public final AuthProviderActivity activity;

    public AuthProviderClickListener(AuthProviderActivity authProviderActivity) {
        this.activity = authProviderActivity;
    }

    @Override
    public final void onClick(View view) {
        AuthProviderActivity.handleProviderClick(this.activity);
    }
}
