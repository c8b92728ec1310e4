/*
 * Abstract data-binding base for a player preview layout; it keeps a circular text view, a team
 * preview image and a label passed in by the subclass, plus the PreviewPlayerInfo that the layout
 * binds to.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class PlayerPreviewBinding extends ViewDataBinding {
    public final CircularTextView circularText;
    public final TeamPreviewImageView preview;
    public final D11TextView label;
    @Bindable
    protected PreviewPlayerInfo playerInfo;

    protected PlayerPreviewBinding(Object bindingComponent, View view, int localFieldCount, CircularTextView circularTextView, TeamPreviewImageView teamPreviewImageView, D11TextView d11TextView) {
        super(bindingComponent, view, localFieldCount);
        this.circularText = circularTextView;
        this.preview = teamPreviewImageView;
        this.label = d11TextView;
    }
}
