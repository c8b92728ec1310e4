/*
 * View binding for a card whose ConstraintLayout root holds an icon image and a message text. bind
 * looks up both children by id in that order and throws on the first one it cannot find.
 */
package app;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHealthBinding implements ViewBinding {
    public final AppCompatImageView cardHealthIcon;
    /**
     * The same object as the root: bind passes the cast view as both rootView and this field.
     */
    public final ConstraintLayout cardHealthMessage;
    public final AppCompatTextView cardHealthMessageText;
    private final ConstraintLayout rootView;

    private CardHealthBinding(ConstraintLayout rootView, AppCompatImageView cardHealthIcon, ConstraintLayout cardHealthMessage, AppCompatTextView cardHealthMessageText) {
        this.rootView = rootView;
        this.cardHealthIcon = cardHealthIcon;
        this.cardHealthMessage = cardHealthMessage;
        this.cardHealthMessageText = cardHealthMessageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardHealthBinding bind(View view) {
        // id records which lookup failed, for the exception message. It starts as the icon id and
        // changes to the message id only after the icon is found.
        int id = R.id.ivCardHealthIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int messageId = R.id.tvCardHealthMessage;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, messageId);
            if (appCompatTextView != null) {
                return new CardHealthBinding(constraintLayout, appCompatImageView, constraintLayout, appCompatTextView);
            }
            // Reached only when the icon exists but the text does not. The exception then names
            // tvCardHealthMessage; if the icon is missing, it names ivCardHealthIcon.
            id = messageId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
