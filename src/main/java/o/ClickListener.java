/*
 * Click handler that ignores the clicked view and, on each click, passes its stored holder and a
 * instance to the static a.Instrument.Instrument method.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylyfooter.a;

public final class ClickListener implements View.OnClickListener {
    public final a.Instrument holder;
    public final a footer;

    public ClickListener(a.Instrument holder, a storylyFooter) {
        this.holder = holder;
        this.footer = storylyFooter;
    }

    @Override
    public final void onClick(View view) {
        a.Instrument.Instrument(this.holder, this.footer);
    }
}
