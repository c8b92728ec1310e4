/*
 * Shows a horizontal row of reaction badges for a list of reactions. setTopReactionList stores the
 * list and rebuilds the row through addReactionViews, which clears the old children and adds one
 * ReactionView for each reaction in list order. Every badge is a 24dp square with 4dp padding and
 * a shared background drawable, and each badge after the first overlaps its predecessor by 8dp.
 */
package com.app.dream11.social.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.dream11.reaction.views.ReactionView;
import com.app.dream11Pro.R;

import java.util.Iterator;
import java.util.List;

import common.ContextExtensionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import shared.Reaction;

public final class TopReactionListLayout extends LinearLayout {
    private List<Reaction> topReactionList;

    public TopReactionListLayout(Context context) {
        super(context);
    }

    public TopReactionListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setTopReactionList(List<Reaction> list) {
        this.topReactionList = list;
        if (list != null) {
            addReactionViews(list);
        }
        Unit unitValue2 = null;
        List<Reaction> list2 = this.topReactionList;
        if (list2 != null) {
            Unit unitValue3 = Unit.INSTANCE;
            addReactionViews(list2);
            unitValue2 = unitValue3;
        }
        // A null list clears any earlier badges and hides the row. A
        // non-null list leaves the visibility as it was.
        if (unitValue2 == null) {
            removeAllViews();
            setVisibility(View.GONE);
        }
    }

    private final void addReactionViews(List<Reaction> list) {
        // Clearing first makes every call replace the row rather than append to it, so repeated
        // setTopReactionList calls never pile up badges.
        removeAllViews();
        // Badge side, padding and overlap are converted from dp to pixels once and truncated to
        // int before the loop.
        int pxFromDp = (int) ContextExtensionsKt.dpToPx(getContext(), 24.0f);
        int pxFromDp2 = (int) ContextExtensionsKt.dpToPx(getContext(), 4.0f);
        int pxFromDp3 = (int) ContextExtensionsKt.dpToPx(getContext(), 8.0f);
        Iterator<Reaction> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            // The counter only goes negative if it wraps past Integer.MAX_VALUE, and then the call
            // throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Reaction next = it.next();
            Context context = getContext();
            ReactionView reactionView = new ReactionView(context, next);
            // The same params object is kept and changed below, so the negative margin set later
            // still reaches this view.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pxFromDp, pxFromDp);
            reactionView.setLayoutParams(layoutParams);
            reactionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.drawable_top_reaction_background));
            reactionView.setPadding(pxFromDp2, pxFromDp2, pxFromDp2, pxFromDp2);
            // Overlap each reaction with the previous one
            if (i > 0) {
                layoutParams.setMarginStart(-pxFromDp3);
            }
            addView(reactionView);
            i++;
        }
    }
}
