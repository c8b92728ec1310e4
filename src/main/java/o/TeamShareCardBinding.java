package o;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base for the team share card layout. It holds the bound views and two bindable variables, and
 * leaves the setters to the subclass.
 */
public abstract class TeamShareCardBinding extends ViewDataBinding {
   public final ImageView cardIcon;
   public final ImageView cardIconEnd;
   public final CountDownTimerTextView countDownTextView;
   public final D11TextView emptyTextView;
   public final D11TextView footerTextView;
   public final D11TextView loadingTextView;
   public final D11TextView recentEmptyTextView;
   public final D11TextView subtitleTextView;
   public final D11TextView tagsTextView;
   public final D11TextView textMediaTextView;
   public final D11TextView titleTextView;
   @Bindable
   protected Boolean mShouldShowTags;
   @Bindable
   protected TeamShareCardVm mViewModel;

   /**
    * View arguments come in a different order from the field declarations. Callers must follow
    * this parameter order, since swapping two D11TextView arguments would still compile and bind
    * the wrong view.
    */
   protected TeamShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardIcon, ImageView cardIconEnd, D11TextView titleTextView, D11TextView tagsTextView, D11TextView subtitleTextView, D11TextView recentEmptyTextView, D11TextView emptyTextView, D11TextView loadingTextView, D11TextView footerTextView, D11TextView textMediaTextView, CountDownTimerTextView countDownTextView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardIcon = cardIcon;
      this.cardIconEnd = cardIconEnd;
      this.titleTextView = titleTextView;
      this.tagsTextView = tagsTextView;
      this.subtitleTextView = subtitleTextView;
      this.recentEmptyTextView = recentEmptyTextView;
      this.emptyTextView = emptyTextView;
      this.loadingTextView = loadingTextView;
      this.footerTextView = footerTextView;
      this.textMediaTextView = textMediaTextView;
      this.countDownTextView = countDownTextView;
   }

   /**
    * The value is a boxed Boolean and may be null.
    */
   public abstract void setShouldShowTags(@Nullable Boolean shouldShowTags);

   public abstract void setViewModel(@Nullable TeamShareCardVm viewModel);
}
