/*
 * Pairs an int id with a BehaviorConfig, both fixed at construction and exposed only through
 * getters.
 */
package o;

public class ViewBehaviorHolder
{
    private BehaviorConfig behavior;
    private int id;
    
    public ViewBehaviorHolder(final int id, final BehaviorConfig behavior) {
        this.id = id;
        this.behavior = behavior;
    }
    
    public int getId() {
        return this.id;
    }
    
    public BehaviorConfig getBehavior() {
        return this.behavior;
    }
}
