/*
 * Animator listener that calls the layer's $values() when the animation starts and, when it ends,
 * removes the layer from the parent's layout.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.r1;

public final class LayerRemovalListener extends AnimatorListenerAdapter {
    public final r1 layer;
    public final LayerHost parent;

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Removal waits until the end callback, so the layer stays in the layout for the whole
        // animation.
        this.parent.layout.removeView(this.layer);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.layer.$values();
    }

    public LayerRemovalListener(r1 layer, LayerHost layerHost) {
        this.layer = layer;
        this.parent = layerHost;
    }
}
