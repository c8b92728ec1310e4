package shared;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of layout toolbar_layout (the SDK screens' toolbar with its title). */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final TextView title;

    private ToolbarLayoutBinding(Toolbar toolbar, TextView title) {
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    public Toolbar getRoot() {
        return toolbar;
    }

    public static ToolbarLayoutBinding bind(View view) {
        return new ToolbarLayoutBinding((Toolbar) view, view.findViewById(R.id.title));
    }
}
