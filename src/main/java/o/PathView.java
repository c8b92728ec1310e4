/*
 * SVG renderable view whose Path comes from a path string: setD parses it through SvgPathParser,
 * takes the parser's command list, scales every point by mScale and invalidates; getPath returns
 * the stored Path whatever canvas or paint is given.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.RenderableView;

import java.util.Iterator;

public class PathView extends RenderableView {
    private Path path;

    public PathView(ReactContext reactContext) {
        super(reactContext);
        // SvgPathParser.scale is static, so each new view overwrites the scale used by every later
        // parse.
        SvgPathParser.scale = mScale;
        this.path = new Path();
    }

    public void setD(String d) {
        this.path = SvgPathParser.parse(d);
        this.elements = SvgPathParser.elements;
        Iterator<PathCommand> iterator = this.elements.iterator();
        while (iterator.hasNext()) {
            for (PathPoint point : iterator.next().points) {
                point.x *= (double) mScale;
                point.y *= (double) mScale;
            }
        }
        invalidate();
    }

    public Path getPath(Canvas canvas, Paint paint) {
        return this.path;
    }
}
