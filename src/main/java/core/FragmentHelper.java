package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;

/** The native screens of an activity: fragments stacked in one container, each on the back stack. */
public class FragmentHelper {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Adds fragment on top, under tag. */
    public void showFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /** The fragment in the container, when it is a BaseFragment. */
    public BaseFragment getCurrentFragment() {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public int getFragmentCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    /** Pops the screen added under tag (and those above it). */
    public void removeFragment(String tag) {
        fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
