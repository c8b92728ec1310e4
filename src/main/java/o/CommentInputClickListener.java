/*
 * A click listener that, on any click, passes its stored layer and float to the static j.valueOf
 * and ignores the clicked view.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

public final class CommentInputClickListener implements View.OnClickListener {
    public final j layer;
    public final float value;

    public CommentInputClickListener(j layer, float value) {
        this.layer = layer;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        j.valueOf(layer, this.value);
    }
}
