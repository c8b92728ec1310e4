/*
 * Click listener that ignores the clicked View and passes the instance stored at construction to
 * the static getLayoutResource.values.
 */
package o;

import android.view.View;

public final class computeFitSystemWindows implements View.OnClickListener {
    public final getLayoutResource $this;

    public computeFitSystemWindows(getLayoutResource layoutresource) {
        this.$this = layoutresource;
    }

    @Override
    public final void onClick(View view) {
        getLayoutResource.values(this.$this);
    }
}
