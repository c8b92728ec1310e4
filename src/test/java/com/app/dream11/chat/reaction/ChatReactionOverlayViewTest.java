package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.reaction.views.ChatReactionViewGroup;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shared.Reaction;

/** The long-press reaction bar, as the chat window's layout creates and binds it. */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionOverlayViewTest {

    private final List<Object> heard = new ArrayList<>();

    private ChatReactionOverlayView boundOverlay(Reaction trophy) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatReactionOverlayView overlay =
                new ChatReactionOverlayView(activity, Robolectric.buildAttributeSet().build());
        ChatReactionOverlayViewKt.setAvailableReaction(overlay, Collections.singletonList(trophy));
        ChatReactionOverlayViewKt.setChatReactionOverlayListener(overlay, new IChatReactionOverlayListener() {
            public void onOverlayDismissed(boolean cancelled) { heard.add(cancelled); }
            public void userReacted(Reaction reaction) { heard.add(reaction); }
        });
        activity.setContentView(overlay);
        ChatReactionOverlayViewKt.showReactionView(overlay, new ReactionViewPositionData(40f, 900f, true), true);
        return overlay;
    }

    private static ChatReactionViewGroup bar(ChatReactionOverlayView overlay) {
        for (int i = 0; i < overlay.getChildCount(); i++) {
            if (overlay.getChildAt(i) instanceof ChatReactionViewGroup) return (ChatReactionViewGroup) overlay.getChildAt(i);
        }
        throw new AssertionError("no reaction bar");
    }

    @Test
    public void pickingAReactionReportsItAndClosesTheOverlay() {
        Reaction trophy = new Reaction(0, "", "", "trophy", R.drawable.ic_chat_reaction_trophy);
        ChatReactionOverlayView overlay = boundOverlay(trophy);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        bar(overlay).getReactionViews().get(0).performClick();

        assertEquals(2, heard.size());
        assertSame(trophy, heard.get(0));
        assertEquals(false, heard.get(1));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /** With room above the long-pressed point, the whole bar sits above it. */
    @Test
    public void theBarSitsAboveTheTouchPoint() {
        ChatReactionViewGroup bar = bar(boundOverlay(new Reaction(0, "", "", "trophy", R.drawable.ic_chat_reaction_trophy)));

        assertTrue(bar.getAnchorY() > bar.getReactionsHeight());
        assertTrue(bar.getOffsetY() + " + " + bar.getReactionsHeight() + " > " + bar.getAnchorY(),
                bar.getOffsetY() + bar.getReactionsHeight() < bar.getAnchorY());
    }

    @Test
    public void tapOutsideTheBarIsACancelHeardOnce() {
        ChatReactionOverlayView overlay = boundOverlay(new Reaction(0, "", "", "trophy", R.drawable.ic_chat_reaction_trophy));

        overlay.performClick();
        overlay.hideReaction(true, true);

        assertEquals(Collections.singletonList(true), heard);
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
