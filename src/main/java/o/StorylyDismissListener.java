/*
 * Dismiss listener that passes its stored StorylyView to the static StorylyView.Instrument
 * whenever the dialog closes; the dialog argument is not used.
 */
package o;

import android.content.DialogInterface;

import com.fentavio.storyly.StorylyView;

public final class StorylyDismissListener implements DialogInterface.OnDismissListener {
    public final StorylyView storylyView;

    public StorylyDismissListener(StorylyView storylyView) {
        this.storylyView = storylyView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StorylyView.Instrument(this.storylyView);
    }
}
