/*
 * React Native shadow node that stores a text prop and reports itself as virtual. Setting the prop
 * through the text ReactProp also marks the node as updated, and toString shows the view class
 * together with the current text.
 */
package app;

import com.facebook.react.uimanager.ReactShadowNodeImpl;
import com.facebook.react.uimanager.annotations.ReactProp;

public class VirtualTextNode extends ReactShadowNodeImpl {
    private String text = null;

    @ReactProp(name = "text")
    public void setText(String text) {
        this.text = text;
        markUpdated();
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return getViewClass() + " [text: " + this.text + "]";
    }

    @Override
    public boolean isVirtual() {
        return true;
    }
}
