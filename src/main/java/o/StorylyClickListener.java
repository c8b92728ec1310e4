/*
 * Click listener that ignores the clicked view and calls the static m.$values with the layout and
 * presenter captured at construction.
 */
package o;

import android.view.View;
import android.widget.RelativeLayout;

import com.fentavio.storyly.storylypresenter.m;

public final class StorylyClickListener
        implements View.OnClickListener {
    public final RelativeLayout $layout;
    public final m $storylyPresenter;

    public StorylyClickListener(RelativeLayout relativeLayout, m storylyPresenter) {
        this.$layout = relativeLayout;
        this.$storylyPresenter = storylyPresenter;
    }

    @Override
    public final void onClick(View view) {
        m.$values(this.$layout, this.$storylyPresenter);
    }
}
