package internal;

import android.view.View;
import android.widget.LinearLayout;

import o.TagUpdater;
import so.plotline.insights.Modal.MultiCorrectModal;

/**
 * Forwards a click to MultiCorrectModal.onFinishClicked with the modal, container, config and position it was built
 * with. The clicked view itself is not passed on.
 */
public final class OptionClickListener implements View.OnClickListener
{
    public final MultiCorrectModal modal;
    public final LinearLayout container;
    public final TagUpdater config;
    public final Integer position;
    
    public OptionClickListener(final MultiCorrectModal modal, final LinearLayout container, final TagUpdater config, final Integer position) {
        super();
        this.modal = modal;
        this.container = container;
        this.config = config;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        MultiCorrectModal.onFinishClicked(this.modal, this.container, this.config, this.position);
    }
}
