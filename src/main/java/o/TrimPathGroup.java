package o;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Written for o/PolystarContent (Lottie's CompoundTrimPathContent keeps
 * addTrimPath package-private): applies each added trim path to a path, the last added first.
 */
public class TrimPathGroup {
    private final List<TrimPathElement> trimPaths = new ArrayList<>();

    void addTrimPath(TrimPathElement trimPath) {
        this.trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = this.trimPaths.size() - 1; i >= 0; i--) {
            Utils.applyTrimPathIfNeeded(path, this.trimPaths.get(i));
        }
    }
}
