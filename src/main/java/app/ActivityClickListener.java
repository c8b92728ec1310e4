/*
 * Forwards each click to AuthProviderActivity.handleClick with the activity given at construction,
 * and ignores which view was clicked.
 */
package app;

import android.view.View;

import com.dream.sports.provider.ui.AuthProviderActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final AuthProviderActivity activity;

    public ActivityClickListener(AuthProviderActivity authProviderActivity) {
        this.activity = authProviderActivity;
    }

    @Override
    public final void onClick(View view) {
        AuthProviderActivity.handleClick(this.activity);
    }
}
