/*
 * Abstract base binding for a card layout: it holds the card's image and text views, including a
 * CountDownTimerTextView, as public final fields. It also declares two bindable inputs, a
 * shared-team Boolean and a TeamShareCardVm, that a subclass applies through the two abstract
 * setters.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class TeamShareCardBinding extends ViewDataBinding {
   public final ImageView ivFlagTeam1;
   public final ImageView ivFlagTeam2;
   public final CountDownTimerTextView tvRoundLockTimer;
   public final D11TextView tvYourFpCount;
   public final D11TextView tvYour2Players;
   public final D11TextView tvToss;
   public final D11TextView textView3;
   public final D11TextView tvStatus;
   public final D11TextView tvSiteTag;
   public final D11TextView tvYourTv;
   public final D11TextView tvSharedTeamPoints;
   /**
    * A Boolean rather than a boolean, so null is a possible value distinct from false.
    */
   @Bindable
   protected Boolean mIsSharedTeam;
   @Bindable
   protected TeamShareCardVm mVm;

   /**
    * The parameters come in a different order from the field declarations; each is assigned by
    * name, so a caller must follow this parameter order, not the field order.
    */
   protected TeamShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFlagTeam1, ImageView ivFlagTeam2, D11TextView tvSharedTeamPoints, D11TextView tvSiteTag, D11TextView tvStatus, D11TextView textView3, D11TextView tvYourFpCount, D11TextView tvToss, D11TextView tvYour2Players, D11TextView tvYourTv, CountDownTimerTextView tvRoundLockTimer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivFlagTeam1 = ivFlagTeam1;
      this.ivFlagTeam2 = ivFlagTeam2;
      this.tvSharedTeamPoints = tvSharedTeamPoints;
      this.tvSiteTag = tvSiteTag;
      this.tvStatus = tvStatus;
      this.textView3 = textView3;
      this.tvYourFpCount = tvYourFpCount;
      this.tvToss = tvToss;
      this.tvYour2Players = tvYour2Players;
      this.tvYourTv = tvYourTv;
      this.tvRoundLockTimer = tvRoundLockTimer;
   }

   public abstract void setIsSharedTeam(@Nullable Boolean isSharedTeam);

   public abstract void setVm(@Nullable TeamShareCardVm vm);
}
