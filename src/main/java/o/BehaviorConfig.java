/*
 * Holds one mutable string tag that every new instance starts empty.
 */
package o;

public class BehaviorConfig
{
    public String tag;
    
    public BehaviorConfig() {
        this.tag = "";
    }
}
