/*
 * Abstract data-binding base for a GIF picker bottom sheet. It keeps typed references to the
 * search box, Giphy grid, close and search icons, coordinator root, search container, tab strip
 * and top search area, plus a bindable GifBottomSheetVM. It only stores what its subclass passes
 * in.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GiphyGridView;

public abstract class GifBottomSheetBinding extends ViewDataBinding {
    public final CustomEditTextView searchEditText;
    public final GiphyGridView giphyGridView;
    public final ImageView tabCloseImageView;
    public final ImageView searchIconImageView;
    /**
     * Typed as CoordinatorLayout despite its name, so code using it gets CoordinatorLayout
     * behavior.
     */
    public final CoordinatorLayout rootRelativeLayout;
    public final LinearLayout searchView;
    public final CustomTabLayout tabLayout;
    /**
     * Held as a plain View, so layout-specific methods need a cast.
     */
    public final View topSearchLayout;
    /**
     * No setter for the view model is declared in this class.
     */
    @Bindable
    protected GifBottomSheetVM mViewModel;

    /**
     * Argument order must match the generated subclass's call. i is the observable field count
     * passed to ViewDataBinding, and view2 becomes topSearchLayout.
     */
    protected GifBottomSheetBinding(Object obj, View view, int i, CustomEditTextView customedittextview, GiphyGridView giphygridview, ImageView imageView, ImageView img, CoordinatorLayout coordinatorlayout, LinearLayout linearlayout, CustomTabLayout customtablayout, View view2) {
        super(obj, view, i);
        this.searchEditText = customedittextview;
        this.giphyGridView = giphygridview;
        this.tabCloseImageView = imageView;
        this.searchIconImageView = img;
        this.rootRelativeLayout = coordinatorlayout;
        this.searchView = linearlayout;
        this.tabLayout = customtablayout;
        this.topSearchLayout = view2;
    }
}
