/*
 * Lottie layer that draws through one internal content group, built empty, and forwards drawing,
 * bounds and key-path resolution to it. It reports an item list and position from the base layer
 * and asks the MediaToken when the base layer has none.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.Collections;
import java.util.List;

public class ContentLayer extends BaseLayer {
    private final MediaToken fallbackProvider;
    private final ContentGroup contents;

    ContentLayer(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.Layer layer, MediaToken mediaToken) {
        super(lottieDrawable, layer);
        this.fallbackProvider = mediaToken;
        // The group is built from a non-hidden spec that wraps what layer.invoke() returns.
        LayerSpec layerSpec = new LayerSpec("__container", layer.invoke(), false);
        ContentGroup contentGroup = new ContentGroup(lottieDrawable, this, layerSpec);
        this.contents = contentGroup;
        // Empty lists are passed because the container has no sibling contents before or after it.
        contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    void drawLayer(Canvas canvas, Matrix matrix, int i) {
        this.contents.draw(canvas, matrix, i);
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // The base bounds are computed first, then the contents add theirs using this layer's own
        // transform instead of the passed matrix.
        this.contents.getBounds(rectF, this.transform, z);
    }

    @Override
    protected void resolveKeyPath(KeyPath mode, int i, List<KeyPath> list, KeyPath mode2) {
        this.contents.resolveKeyPath(mode, i, list, mode2);
    }

    @Override
    public ItemList getItemList() {
        ItemList itemList = super.getItemList();
        // A null from the base layer falls through to the fallback provider, and the same rule
        // applies to getPosition below.
        return itemList != null ? itemList : this.fallbackProvider.getItemList();
    }

    @Override
    public Position getPosition() {
        Position position = super.getPosition();
        return position != null ? position : this.fallbackProvider.getPosition();
    }
}
