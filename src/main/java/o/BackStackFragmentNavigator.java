/*
 * Swaps fragments in one container through a FragmentManager and puts each swap on the back stack
 * under its tag. The two-argument addFragment sets custom animations only when the back stack
 * already has entries, so the first screen appears without them. popBackStack unwinds by tag, and
 * getCurrentFragment reads whatever sits in the container.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.dream11.dream11.BaseFragment;

public class BackStackFragmentNavigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public BackStackFragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addFragment(Fragment fragment, String tag) {
        this.addFragment(this.containerId, fragment, tag);
    }

    private void addFragment(int containerId, Fragment fragment, String tag) {
        // Example: with an empty back stack the count is 0, so checkForExistingFrag is false and
        // no animation is set.
        this.addFragment(containerId, fragment, tag, this.getBackStackCount() > 0);
    }

    public void addFragment(int containerId, Fragment fragment, String tag, boolean checkForExistingFrag) {
        try {
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            if (checkForExistingFrag) {
                ft.setCustomAnimations(2130772012, 2130772013, 2130772011, 2130772014);
            }

            ft.replace(containerId, fragment, tag);
            ft.addToBackStack(tag);
            // This commit goes through even after state is saved, but that change can be lost on
            // restore; executePendingTransactions then runs it at once so the back stack count and
            // container contents reflect it on return.
            ft.commitAllowingStateLoss();
            this.fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers get no signal.
            e.printStackTrace();
        }

    }

    public int getBackStackCount() {
        return this.fragmentManager.getBackStackEntryCount();
    }

    public void popBackStack(String fragName) {
        try {
            this.fragmentManager.popBackStackImmediate(fragName, 1);
        } catch (IllegalStateException e) {
            core.Logger.log("RemoveFragment: " + e.getMessage());
        }

    }

    public BaseFragment getCurrentFragment() {
        Fragment frag = this.fragmentManager.findFragmentById(this.containerId);
        // Returns null both for an empty container and for a fragment that is not a BaseFragment.
        return frag instanceof BaseFragment ? (BaseFragment) frag : null;
    }
}
