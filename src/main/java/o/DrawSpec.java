package o;

/**
 * Written for o/ActionDrawer (its only user): the drawing spec a drawer holds.
 * ActionDrawer.draw calls prepare() on it before drawing the content (the role of Material's
 * progress-indicator spec check, which Material keeps package-private).
 */
public interface DrawSpec {
    void prepare();
}
