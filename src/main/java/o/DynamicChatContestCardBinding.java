package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Each public field is final and set once by the constructor; setViewModel is left to subclasses.
 */
public abstract class DynamicChatContestCardBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final D11TextView captionText;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final D11TextView ctaText;
    public final D11TextView dateText;
    public final D11TextView descriptionText;
    public final D11TextView extraText;
    public final D11TextView footerText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final ContestCardSection headerSection;
    public final D11TextView indexText;
    public final ImageView infoIcon;
    public final ContestCardSection leftSection;
    public final ImageView menuIcon;
    public final D11TextView nameLabel;
    public final D11TextView pointsLabel;
    public final D11TextView priceLabel;
    public final D11TextView rankLabel;
    public final ContestCardSection rightSection;
    public final ImageView shareIcon;
    public final D11TextView statusText;
    public final D11TextView subtitleText;
    public final D11TextView tagText;
    public final CountDownTimerTextView timerText;
    public final D11TextView titleLabel;
    @Bindable
    protected DynamicChatContestCardVM viewModel;

    public abstract void setViewModel(DynamicChatContestCardVM viewModel);

    /**
     * Views arrive in an order unlike the field list; each argument is stored in the field of the
     * same name, so callers must match this parameter order, not the declarations.
     */
    protected DynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView shareIcon, ImageView infoIcon, ImageView menuIcon, ContestCardSection headerSection, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout footerLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, ContestCardSection leftSection, ContestCardSection rightSection, D11TextView dateText, D11TextView statusText, CountDownTimerTextView timerText, D11TextView ctaText, D11TextView subtitleText, D11TextView descriptionText, D11TextView captionText, D11TextView tagText, D11TextView indexText, D11TextView titleLabel, D11TextView priceLabel, D11TextView pointsLabel, D11TextView rankLabel, D11TextView nameLabel, D11TextView extraText, D11TextView footerText, androidx.constraintlayout.widget.ConstraintLayout cardLayout) {
        // ViewDataBinding sizes its tracking of observed local fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.infoIcon = infoIcon;
        this.menuIcon = menuIcon;
        this.headerSection = headerSection;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.dateText = dateText;
        this.statusText = statusText;
        this.timerText = timerText;
        this.ctaText = ctaText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.tagText = tagText;
        this.indexText = indexText;
        this.titleLabel = titleLabel;
        this.priceLabel = priceLabel;
        this.pointsLabel = pointsLabel;
        this.rankLabel = rankLabel;
        this.nameLabel = nameLabel;
        this.extraText = extraText;
        this.footerText = footerText;
        this.cardLayout = cardLayout;
    }
}
