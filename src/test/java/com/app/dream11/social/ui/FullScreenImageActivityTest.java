package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import common.FullScreenImagePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A FULL_SCREEN_IMAGE flow state opens FullScreenImageActivity (the app's flow-state
 * navigation), which shows the image of the state's imageUrl; the "with block SS" state opens the
 * activity that blocks screenshots.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {
    private static final String URL = "http://127.0.0.1:9/post.png";

    @Test
    public void fullScreenImageFlowStateOpensTheImageScreen() {
        Intent intent = intentFor(FlowStates.FULL_SCREEN_IMAGE);
        assertEquals(FullScreenImageActivity.class.getName(), intent.getComponent().getClassName());

        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("full_screen_image");
        assertTrue(fragment instanceof FullScreenImageFragment);
        FullScreenImagePresenter presenter = (FullScreenImagePresenter) ((FullScreenImageFragment) fragment).getPresenter();
        assertEquals(URL, presenter.pageVM.getImageUrl());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void blockScreenshotStateOpensTheSecureImageScreen() {
        Intent intent = intentFor(FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS);

        FullScreenImageWithBlockSSActivity activity =
                Robolectric.buildActivity(FullScreenImageWithBlockSSActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("full_screen_image_with_block_ss")
                instanceof FullScreenImageFragment);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    private static Intent intentFor(FlowStates screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlowState state = new FlowState(screen);
        state.putExtra("imageUrl", URL);
        state.putExtra("source", "feed");
        return BaseActivity.getIntentForScreen(state, host);
    }
}
