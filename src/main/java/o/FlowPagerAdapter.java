package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import java.util.ArrayList;

public final class FlowPagerAdapter extends BaseFragmentPagerAdapter {
    private final ArrayList<FlowStateItem> flowStateList = new ArrayList<>();

    public FlowPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    public final void addFlowState(FlowState flowState, int i) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        // Inserts at index i and shifts later states. An i above the current size throws
        // IndexOutOfBoundsException.
        this.flowStateList.add(i, new FlowStateItem(flowState, null, null, null, 14));
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = this.flowStateList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mFlowStateList[position]");
        FlowStateItem item = (FlowStateItem) obj;
        // A fragment is built on first request and cached on its item, so later calls return the
        // same instance.
        BaseFragment baseFragment = item.getFragment();
        if (baseFragment != null) {
            return (Fragment) baseFragment;
        }
        RestrictTo restrictTo = RestrictTo.INSTANCE;
        BaseFragment fragment = RestrictTo.createFragment(this.flowStateList.get(position).getFlowState());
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
        // Uses the tab name when ObservableDouble.valueOf is true for the title, otherwise the
        // title.
        return (CharSequence) (ObservableDouble.valueOf((CharSequence) this.flowStateList.get(position).getTitle()) ? this.flowStateList.get(position).getTabName() : this.flowStateList.get(position).getTitle());
    }

    @Override
    public String getPageTitleText(int position) {
        // A null tab name becomes an empty string, so this never returns null.
        String title = this.flowStateList.get(position).getTabName() != null ? this.flowStateList.get(position).getTabName() : "";
        Intrinsics.checkNotNull((Object) title);
        return title;
    }
}
