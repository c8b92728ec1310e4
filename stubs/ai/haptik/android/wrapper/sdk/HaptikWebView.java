// Stand-in for Haptik's HaptikWebView (ai.haptik.android.wrapper.sdk; the SDK is not served): only
// what the tree's o/HideViewOnAnimationEndListener reads, the loader view it hides once its
// animation ends (unset until the web view sets it up).
package ai.haptik.android.wrapper.sdk;

import android.view.View;

public class HaptikWebView {
    public View loader;
}
