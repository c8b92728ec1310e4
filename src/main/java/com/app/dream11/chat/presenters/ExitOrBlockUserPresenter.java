/*
 * Presenter for a dialog that offers exit, exit-and-block or cancel. It builds an
 * ExitOrBlockUserVM that points back to itself as the click handler. Each of the three clicks
 * becomes a PresenterDataEvent posted to the view, carrying one of the int codes below and no
 * payload. The view model reads the inviter name from groupInvitorName when initializeVM runs, so
 * callers must set the name before then.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import base.BasePresenter;
import o.ChatViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.DeprecatedSinceApi;
import o.PresenterDataEvent;

public final class ExitOrBlockUserPresenter
        extends BasePresenter<ExitOrBlockUserVM>
        implements ExitOrBlockUserVM.ExitOrBlockUserHandler {

  /**
   * Event codes the view switches on; they must stay distinct because the events carry no other
   * data.
   */
  public static final int ON_EXIT_CLICKED = 0;

  public static final int ON_EXIT_BLOCK_CLICKED = 1;

  public static final int ON_CANCEL_CLICKED = 2;

  public static final Companion Companion = new Companion(null);

  private final DeprecatedSinceApi resourceProvider;

  private final ChatViewModel socialFeature;

  /**
   * Starts as the empty string and is never null, since the setter throws on null.
   */
  private String groupInvitorName;

  public ExitOrBlockUserPresenter(DeprecatedSinceApi resourceProvider,
      ChatViewModel socialFeature) {
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    Intrinsics.checkNotNullParameter(socialFeature, "socialFeature");
    this.resourceProvider = resourceProvider;
    this.socialFeature = socialFeature;
    groupInvitorName = "";
  }

  public final DeprecatedSinceApi getResourceProvider() {
    return resourceProvider;
  }

  public final ChatViewModel getSocialFeature() {
    return socialFeature;
  }

  public final String getGroupInvitorName() {
    return groupInvitorName;
  }

  public final void setGroupInvitorName(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    groupInvitorName = str;
  }

  @Override
  public ExitOrBlockUserVM initializeVM() {
    // Passes the current inviter name and whether group reinvite is enabled for socialFeature.
    // Replacing groupInvitorName afterwards does not change a view model that was already built.
    return new ExitOrBlockUserVM(this, resourceProvider, groupInvitorName, common.SocialFeatureKt.isGroupReinviteEnabled(socialFeature));
  }

  @Override
  public void onExitClicked() {
    postViewEvent(new PresenterDataEvent(ON_EXIT_CLICKED, null));
  }

  @Override
  public void onExitBlockClicked() {
    postViewEvent(new PresenterDataEvent(ON_EXIT_BLOCK_CLICKED, null));
  }

  @Override
  public void onCancelClicked() {
    postViewEvent(new PresenterDataEvent(ON_CANCEL_CLICKED, null));
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
