/*
 * View binding for the preview item layout: inflate builds the view tree and bind looks up its
 * required children. The binding keeps the root ConstraintLayout and the GifView; the sound icon
 * is required but not kept.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GifPreviewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final GifView gifView;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private GifPreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull GifView gifView) {
        this.rootView = rootView;
        this.gifView = gifView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static GifPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout params come from parent; attaching is done by
        // addView afterwards, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.gph_smart_video_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GifPreviewItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure reports whichever view was missing:
        // gifView if the first lookup fails, soundIcon otherwise.
        int id = R.id.gifView;

        GifView gifView = rootView.findViewById(id);
        if (gifView != null) {
            // The root view itself must be a ConstraintLayout, or this cast throws.
            ConstraintLayout _instance = (ConstraintLayout)rootView;
            id = R.id.soundIcon;
            ImageView soundIcon = rootView.findViewById(id);
            if (soundIcon != null) {
                return new GifPreviewItemBinding(_instance, gifView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
