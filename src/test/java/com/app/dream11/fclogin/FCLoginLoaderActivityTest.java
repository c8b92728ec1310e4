package com.app.dream11.fclogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.dream11.core.event.EventType;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;

import common.AppDependencies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The FC_LOGIN_LOADER flow state opens the loader screen over its React screen; the loader
 * goes when the React screen is ready, and the screen closes when the FC login completes.
 */
@RunWith(RobolectricTestRunner.class)
public class FCLoginLoaderActivityTest {
    @Test
    public void loaderGoesWhenReactIsReadyAndTheScreenClosesOnFcLoginCompleted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowStates.FC_LOGIN_LOADER.getParentActivity())
            .putExtra("Flow_State", new FlowState(FlowStates.FC_LOGIN_LOADER));
        FCLoginLoaderActivity activity = Robolectric.buildActivity(FCLoginLoaderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        D11FCLoginLoaderFragment loader = (D11FCLoginLoaderFragment)
            activity.getSupportFragmentManager().findFragmentById(R.id.fcLoginLoaderContainer);
        assertEquals(View.VISIBLE, loader.progressBarLayout.getVisibility());

        AppDependencies.getInstance().getInitSettings().postFeatureUpdate(new FeatureUpdate(EventType.HIDE_PROGRESS_REACT_FRAGMENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loader.progressBarLayout.getVisibility());
        assertEquals(-1, loader.rootView.indexOfChild(loader.progressBarLayout));

        AppDependencies.getInstance().getInitSettings().postFeatureUpdate(new FeatureUpdate(EventType.FC_LOGIN_COMPLETED));
        assertTrue(activity.isFinishing());
        assertTrue(ServiceFactory.getInstance().getDevice().getDatabase().getPrefs().getBoolean("clearDeeplink", false));
    }
}
