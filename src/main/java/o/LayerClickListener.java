/*
 * Click listener that ignores the clicked view and, on each click, passes its stored layer to the
 * static j.valueOf.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

public final class LayerClickListener implements View.OnClickListener {

    public final j commentInputLayer;

    public LayerClickListener(j layer) {
        commentInputLayer = layer;
    }

    @Override
    public final void onClick(View view) {
        j.valueOf(commentInputLayer);
    }
}
