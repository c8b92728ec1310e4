/*
 * Groups the window, toolbar, input bar and banner view models of a one-to-one chat and keeps
 * bindable state for its bottom area. Assigning a channel through setOneToOneChatChannel passes
 * its data to the child models: the window gets the channel, the toolbar gets its name and
 * picture, and the input bar gets its draft. The observable flags and fields start empty or false,
 * and this class never changes them itself. Callers update them through the getters, and bound
 * views react.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OneToOneChatVM implements IChattableVM {
  private final BaseChatWindowVM chatWindowVM;
  private final ChatToolbarVM chatToolbarVM;
  private final ChatWindowInputBarVM chatInputbarVM;
  private final H2hBannerVm h2hBannerVm;
  /**
   * The only reassignable field; set it only through setOneToOneChatChannel so the child view
   * models stay in step with it.
   */
  private IOneToOneChatChannel oneToOneChatChannel;
  private final boolean isOneToOneChatDisabled;
  private final RxObservableField<OneToOneChatBottomInfo> bottomCTA;
  private final ObservableBoolean shouldShowBottomCTA;
  private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM;
  private final ObservableBoolean shouldShowBottomAcceptance;
  private final ObservableBoolean shouldShowChatInputbar;
  private final ObservableBoolean shouldShowBottomStateLoader;

  public OneToOneChatVM(
      BaseChatWindowVM chatWindowVM,
      ChatToolbarVM chatToolbarVM,
      ChatWindowInputBarVM chatInputbarVM,
      H2hBannerVm h2hBannerVm,
      boolean isOneToOneChatDisabled) {
    Intrinsics.checkNotNullParameter(chatWindowVM, "chatWindowVM");
    Intrinsics.checkNotNullParameter(chatToolbarVM, "chatToolbarVM");
    Intrinsics.checkNotNullParameter(chatInputbarVM, "chatInputbarVM");
    Intrinsics.checkNotNullParameter(h2hBannerVm, "h2hBannerVm");

    this.chatWindowVM = chatWindowVM;
    this.chatToolbarVM = chatToolbarVM;
    this.chatInputbarVM = chatInputbarVM;
    this.h2hBannerVm = h2hBannerVm;
    this.isOneToOneChatDisabled = isOneToOneChatDisabled;

    // Bottom-area state starts hidden, with no CTA info, no acceptance model and every visibility
    // flag false, until a caller sets it.
    this.bottomCTA = new RxObservableField<>((OneToOneChatBottomInfo) null);
    this.shouldShowBottomCTA = new ObservableBoolean(false);
    this.oneToOneChatAcceptanceVM = new ObservableField<>();
    this.shouldShowBottomAcceptance = new ObservableBoolean(false);
    this.shouldShowChatInputbar = new ObservableBoolean(false);
    this.shouldShowBottomStateLoader = new ObservableBoolean(false);
  }

  // Default-arguments constructor: bit 0x10 of the mask selects the default for isOneToOneChatDisabled.
  public OneToOneChatVM(
      BaseChatWindowVM baseChatWindowVM,
      ChatToolbarVM chatToolbarVM,
      ChatWindowInputBarVM chatWindowInputBarVM,
      H2hBannerVm h2hBannerVm,
      boolean z,
      int i,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Example: a mask of 16 forces false whatever z is, a mask of 0 passes z through, and other
    // mask bits have no effect here.
    this(
        baseChatWindowVM,
        chatToolbarVM,
        chatWindowInputBarVM,
        h2hBannerVm,
        ((i & 16) != 0 ? false : z));
  }

  public final BaseChatWindowVM getChatWindowVM() {
    return this.chatWindowVM;
  }

  public final ChatToolbarVM getChatToolbarVM() {
    return this.chatToolbarVM;
  }

  public final ChatWindowInputBarVM getChatInputbarVM() {
    return this.chatInputbarVM;
  }

  public final H2hBannerVm getH2hBannerVm() {
    return this.h2hBannerVm;
  }

  public final boolean isOneToOneChatDisabled() {
    return this.isOneToOneChatDisabled;
  }

  public final IOneToOneChatChannel getOneToOneChatChannel() {
    return this.oneToOneChatChannel;
  }

  /**
   * Null is accepted and clears the chat: the title and picture become null and the typed text
   * becomes empty, so each call replaces all state left by the previous channel.
   */
  public final void setOneToOneChatChannel(IOneToOneChatChannel value) {
    this.oneToOneChatChannel = value;
    // The window model receives the same reference, typed as the general chat channel.
    this.chatWindowVM.setChatChannel$app((IChatChannel) value);
    this.chatToolbarVM.getChatTitle().set(value != null ? value.getChannelName() : null);
    this.chatToolbarVM.getChatPic().set(value != null ? value.getChannelProfileUrl() : null);
    String draftedMessage = value != null ? value.getDraftedMessage() : null;
    // A missing draft becomes the empty string, so the input bar is never given null and text
    // typed for the previous channel does not carry over.
    this.chatInputbarVM.setTypedText(draftedMessage != null ? draftedMessage : "");
  }

  /**
   * Interface accessor returning the same instance as getChatWindowVM.
   */
  @Override
  public BaseChatWindowVM getBaseChatWindowVM() {
    return this.chatWindowVM;
  }

  /**
   * Interface accessor returning the same instance as getChatInputbarVM.
   */
  @Override
  public ChatWindowInputBarVM chatInputbarVM() {
    return this.chatInputbarVM;
  }

  public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA() {
    return this.bottomCTA;
  }

  public final ObservableBoolean getShouldShowBottomCTA() {
    return this.shouldShowBottomCTA;
  }

  public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM() {
    return this.oneToOneChatAcceptanceVM;
  }

  public final ObservableBoolean getShouldShowBottomAcceptance() {
    return this.shouldShowBottomAcceptance;
  }

  public final ObservableBoolean getShouldShowChatInputbar() {
    return this.shouldShowChatInputbar;
  }

  public final ObservableBoolean getShouldShowBottomStateLoader() {
    return this.shouldShowBottomStateLoader;
  }
}
