package o;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Written for o/PolystarContent: Lottie's TrimPathContent keeps getType and
 * addListener package-private. This trim path gives its type and passes each value change on to
 * the listeners added here.
 */
public class TrimPathElement extends TrimPathContent {
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final ShapeTrimPath.Type type;

    public TrimPathElement(BaseLayer layer, ShapeTrimPath trimPath) {
        super(layer, trimPath);
        this.type = trimPath.getType();
    }

    @Override
    public void onValueChanged() {
        super.onValueChanged();
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    ShapeTrimPath.Type getType() {
        return this.type;
    }

    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }
}
