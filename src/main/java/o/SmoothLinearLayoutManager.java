/*
 * Linear layout manager whose smooth scrolls use the slower scroller, so animated scrolls to a
 * position move at 100 ms per inch.
 */
package o;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
	public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		// Each call gets a fresh scroller carrying that call's target; starting it stops any
		// smooth scroll already running.
		RecyclerView.SmoothScroller scroller = new SlowSmoothScroller(recyclerView.getContext());
		scroller.setTargetPosition(position);
		this.startSmoothScroll(scroller);
	}
}
