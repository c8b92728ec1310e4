/*
 * A dialog show listener that captures a StorylyView, a list, a play mode and an index. When the
 * dialog appears, it passes all four to the static StorylyView.valueOf.
 */
package o;

import android.content.DialogInterface;

import com.fentavio.storyly.PlayMode;
import com.fentavio.storyly.StorylyView;

import java.util.List;

public final class StorylyShowListener implements DialogInterface.OnShowListener {
    
    public final StorylyView storylyView;
    public final List list;
    public final PlayMode playMode;
    public final int index;
    
    public StorylyShowListener(final StorylyView storylyView, final List list, final PlayMode playMode, final int n) {
        this.storylyView = storylyView;
        this.list = list;
        this.playMode = playMode;
        this.index = n;
    }
    
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The dialog argument is not used.
        StorylyView.valueOf(this.storylyView, this.list, this.playMode, this.index);
    }
}
