/*
 * Click listener holding an h instance; each click ignores the View and passes that instance to
 * the static h.$values.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.product.productdetail.h;

public final class computePosition implements View.OnClickListener {
    public final h $this;

    public computePosition(h productDetailView) {
        this.$this = productDetailView;
    }

    @Override
    public final void onClick(View view) {
        h.$values(this.$this);
    }
}
