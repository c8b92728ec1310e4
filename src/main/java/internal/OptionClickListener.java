package internal;

import android.view.View;
import android.widget.LinearLayout;

import so.plotline.insights.Modal.b_2;

/**
 * Forwards a click to b_2.$values with the modal, container, config and position it was built
 * with. The clicked view itself is not passed on.
 */
public final class OptionClickListener implements View.OnClickListener
{
    public final b_2 modal;
    public final LinearLayout container;
    public final OptionConfig config;
    public final Integer position;
    
    public OptionClickListener(final b_2 modal, final LinearLayout container, final OptionConfig config, final Integer position) {
        super();
        this.modal = modal;
        this.container = container;
        this.config = config;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        b_2.$values(this.modal, this.container, this.config, this.position);
    }
}
