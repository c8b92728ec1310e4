/*
 * Click listener that ignores the clicked view and passes its stored bundle and handler to
 * StyleBundle.Handler.handle on every click.
 */
package o;

import android.view.View;

public final class StyleClickListener implements View.OnClickListener {

    public final StyleBundle bundle;

    public final StyleBundle.Handler handler;

    public StyleClickListener(
        StyleBundle bundle,
        StyleBundle.Handler handler) {
        this.bundle = bundle;
        this.handler = handler;
    }

    @Override
    public final void onClick(final View view) {
        StyleBundle.Handler.handle(bundle, handler);
    }
}
