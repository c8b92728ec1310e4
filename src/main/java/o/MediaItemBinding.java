/*
 * Base binding for a media item layout, holding the single media view reference and declaring
 * setItem for the bindable Media in mItem.
 */
package o;

import android.view.View;

import com.app.dream11.ui.Dream11GPHMediaView;
import com.giphy.sdk.core.models.Media;

public abstract class MediaItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected Media mItem;
    public final Dream11GPHMediaView mediaView;

    protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Dream11GPHMediaView mediaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaView = mediaView;
    }

    public abstract void setItem(Media item);
}
