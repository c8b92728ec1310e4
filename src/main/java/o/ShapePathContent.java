package o;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Written for o/PolystarContent (a copy of Lottie's PolystarContent), whose
 * PathContent is package-private: content that gives a path.
 */
public interface ShapePathContent extends Content {
    Path getPath();
}
