/*
 * Click listener that ignores the clicked view and passes its fixed layer and index to the static
 * e2.values on every click.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.e2;

public final class ClickForwarder implements View.OnClickListener {
    public final e2 layer;
    public final int index;

    public ClickForwarder(e2 layer, int index) {
        this.layer = layer;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        e2.values(this.layer, this.index);
    }
}
