/*
 * Adds a fragment to an activity's container with a left-slide animation, building and committing
 * one transaction per call.
 */
package o;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import droidninja.filepicker.fragments.BaseFragment;

public class FragmentNavigator {
    public static void showFragment(AppCompatActivity activity, int containerId, BaseFragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        // add keeps whatever the container already holds, and the tag is the simple class name, so
        // repeated calls stack fragments that share a tag.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
