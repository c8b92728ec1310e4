/*
 * Abstract drawer bound to a spec object of type S; draw asks the spec to prepare before handing
 * the canvas to the subclass's drawContent, while background, overlay and size are left to
 * subclasses.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ActionDrawer<S extends DrawSpec> {
    /**
     * Not set by the constructor, so it stays null until setInvisibleActions is called.
     */
    protected DrawHost invisibleActions;
    S view;

    public ActionDrawer(S s) {
        this.view = s;
    }

    protected void setInvisibleActions(DrawHost invisibleActions) {
        this.invisibleActions = invisibleActions;
    }

    void draw(Canvas canvas, float f) {
        this.view.prepare();
        drawContent(canvas, f);
    }

    abstract void drawBackground(Canvas canvas, Paint paint, float f, float f2, int i);

    abstract void drawContent(Canvas canvas, float f);

    abstract void drawOverlay(Canvas canvas, Paint paint);

    public abstract int getHeight();

    public abstract int getWidth();
}
