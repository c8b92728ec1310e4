/*
 * Pairs onRegionChanged with a nested Callback that receives an int and a RegionInfo.Entry.
 */
package internal;

public interface RegionListener {

    public interface Callback {
        void onResult(int i, RegionInfo.Entry entry);
    }

    void onRegionChanged(int i, Callback callback);
}
