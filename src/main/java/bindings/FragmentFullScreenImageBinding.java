package bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.R;
import com.bumptech.glide.Glide;

import common.FullScreenImageBinding;
import common.FullScreenImageVM;

/** The full-screen image page's binding: variable 53 is the page; its image is loaded into the view. */
public class FragmentFullScreenImageBinding extends FullScreenImageBinding {
    private static final SparseIntArray sIdToViewMap = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sIdToViewMap.put(R.id.toolbar, 1);
        sIdToViewMap.put(R.id.full_screen_image, 2);
    }

    public FragmentFullScreenImageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sIdToViewMap));
    }

    private FragmentFullScreenImageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Toolbar) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 53) {
            return false;
        }
        setPageVM((FullScreenImageVM) value);
        return true;
    }

    @Override
    public void setPageVM(FullScreenImageVM pageVM) {
        mPageVM = pageVM;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        String url = mPageVM == null ? null : mPageVM.getImageUrl();
        image.setContentDescription(url);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(image).load(url).into(image);
        }
    }
}
