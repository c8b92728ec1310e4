/*
 * Click listener that keeps a handler and a footer object given at construction. On each click it
 * passes both to the handler type's static Instrument method.
 */
package o;

import android.view.View;

public final class StorylyFooterClickListener implements View.OnClickListener {
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.values_2 handler;
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a footer;

    public StorylyFooterClickListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.values_2 clickHandler,
            com.fentavio.storyly.storylypresenter.storylyfooter.a storylyFooter) {
        this.handler = clickHandler;
        this.footer = storylyFooter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored; only the two stored references reach the handler.
        com.fentavio.storyly.storylypresenter.storylyfooter.a.values_2.Instrument(this.handler, this.footer);
    }
}
