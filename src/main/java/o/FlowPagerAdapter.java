/*
 * Backs a fragment pager with a list of flow-state items, building each page's fragment lazily on
 * first request and caching it on its item. Pages are added through addFlowState, whose index sets
 * their order. getCount follows the list size, and both title methods read from the same item.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import java.util.ArrayList;

import internal.ChatFragmentFactory;

public final class FlowPagerAdapter extends BaseFragmentPagerAdapter {
    private final ArrayList<FlowStateItem> flowStateList = new ArrayList<>();

    public FlowPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    /**
     * Inserts at index i and shifts later pages right; ArrayList throws IndexOutOfBoundsException
     * for an index below zero or above the current size.
     */
    public final void addFlowState(FlowState flowState, int i) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        this.flowStateList.add(i, new FlowStateItem(flowState));
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = this.flowStateList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mFlowStateList[position]");
        FlowStateItem item = (FlowStateItem) obj;
        BaseFragment baseFragment = item.getFragment();
        if (baseFragment != null) {
            return (Fragment) baseFragment;
        }
        // With no cached fragment, one is built from the item's flow state with event sending
        // turned off. It is stored on the item so later calls for this position return the same
        // instance.
        ChatFragmentFactory restrictTo = ChatFragmentFactory.INSTANCE;
        BaseFragment fragment = ChatFragmentFactory.createFragment(this.flowStateList.get(position).getFlowState());
        fragment.setShouldSendEvent(false);
        item.setFragment(fragment);
        return (Fragment) fragment;
    }

    @Override
    public int getCount() {
        return this.flowStateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the tab name when the title is empty, otherwise the title.
        return (CharSequence) (TextUtils.isEmpty((CharSequence) this.flowStateList.get(position).getTitle()) ? this.flowStateList.get(position).getTabName() : this.flowStateList.get(position).getTitle());
    }

    @Override
    public String getPageTitleText(int position) {
        // Falls back to an empty string, so callers never receive a null title.
        String title = this.flowStateList.get(position).getTabName() != null ? this.flowStateList.get(position).getTabName() : "";
        Intrinsics.checkNotNull((Object) title);
        return title;
    }
}
