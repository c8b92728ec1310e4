/*
 * Binds a ChatListH2HBandVM to the head-to-head band views: the two name and score texts, the self
 * winning icon, the band and empty-band containers, and a fade-in animation on the outer
 * container. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the view model's observable
 * fields for each dirty group, re-registers them so their changes call back into onFieldChange,
 * and writes only the views in the dirty groups. The winning flags also add higher bits that
 * decide which font resources are fetched from the view model.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;
import common.BindingAdaptersKt;

public class ChatListH2HBandBinding extends ChatListH2HBandBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps ids of views that carry no binding expression to their slots in the bindings array, after
   * the eight bound views in slots 0 to 7; this is why mapBindings is sized 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final FrameLayout bandContainer;
  
  private final ConstraintLayout h2hBandLayout;
  
  private final FrameLayout h2hEmptyBandContainer;
  
  /**
   * Each bit marks one dirty source: 0x1 is the view model, 0x2 to 0x100 are its eight observable
   * fields in the order of registration slots 1 to 8, and 0x200 is a full invalidation. Bits from
   * 0x400 up are only added inside executeBindings. Starting at -1 marks everything dirty until
   * the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(com.app.dream11Pro.R.id.llH2hScores, 8);
    sViewsWithIds.put(com.app.dream11Pro.R.id.tvVs, 9);
  }
  
  public ChatListH2HBandBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count of 10 covers the eight tagged views plus the two id-only views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  private ChatListH2HBandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 9 matches registration slots 0 to 8 used by updateRegistration, and
    // the cast indices must match the layout's view order.
    super(bindingComponent, root, 9, (ImageView)bindings[4], (D11TextView)bindings[2], (D11TextView)bindings[3], (D11TextView)bindings[6], (D11TextView)bindings[5]);
    // Each mapped view's binding tag is cleared after lookup, so the view's tag is left null.
    this.selfWinningIcon.setTag(null);
    this.bandContainer = (FrameLayout)bindings[0];
    this.bandContainer.setTag(null);
    this.h2hBandLayout = (ConstraintLayout)bindings[1];
    this.h2hBandLayout.setTag(null);
    this.h2hEmptyBandContainer = (FrameLayout)bindings[7];
    this.h2hEmptyBandContainer.setTag(null);
    this.opponentScoreText.setTag(null);
    this.opponentNameText.setTag(null);
    this.selfNameText.setTag(null);
    this.selfScoreText.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x200 alone forces a full rebind, because every group mask in executeBindings
      // includes 0x200, so each group is recomputed without marking any single field.
      this.mDirtyFlags = 512L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool = true;
    // 29 is the generated id for the vm variable; any other id returns false so the caller knows
    // it was not handled.
    if (29 == variableId) {
      setVm((ChatListH2HBandVM)variable);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  @Override
  public void setVm(ChatListH2HBandVM chatListH2HBandVM) {
    // Registering the view model in slot 0 makes its whole-object notifications reach
    // onFieldChange with localFieldId 0, replacing whatever was registered in that slot before.
    updateRegistration(0, chatListH2HBandVM);
    this.vm = chatListH2HBandVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Observers of this binding are told that the vm property (id 29) changed, and then
    // executeBindings is scheduled.
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from registration slot localFieldId to the handler that marks that slot's
    // dirty bit; slot 0 falls through to onVmChanged, and the boolean result tells the framework
    // whether a rebind is needed.
    switch (localFieldId) {
      default:
        return false;
      case 8:
        return onSelfScoreChanged(fieldId);
      case 7:
        return onShouldShowH2HEmptyBandChanged(fieldId);
      case 6:
        return onOpponentScoreChanged(fieldId);
      case 5:
        return onShouldShowAnimationChanged(fieldId);
      case 4:
        return onShouldShowH2HBandChanged(fieldId);
      case 3:
        return onOpponentTeamNameChanged(fieldId);
      case 2:
        return onOpponentWinningChanged(fieldId);
      case 1:
        return onSelfWinningChanged(fieldId);
      case 0:
        break;
    } 
    return onVmChanged(fieldId);
  }
  
  private boolean onVmChanged(int fieldId) {
    // Only fieldId 0, the id data binding sends when a whole observable changes, marks the view
    // model dirty; a specific property id returns false and causes no rebind.
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  /**
   * Each field handler follows this pattern of reacting only to fieldId 0 and returning true. Bit
   * 0x2 recomputes the self winning icon, colors and fonts.
   */
  private boolean onSelfWinningChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  /**
   * Bit 0x4 recomputes the opponent's colors, fonts, trophy drawable and padding.
   */
  private boolean onOpponentWinningChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  /**
   * Bit 0x8 refreshes only the opponent name text.
   */
  private boolean onOpponentTeamNameChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
      return true;
    } 
  }
  
  /**
   * Bit 0x10 refreshes only the band layout's visibility.
   */
  private boolean onShouldShowH2HBandChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
      return true;
    } 
  }
  
  /**
   * Bit 0x20 re-runs the animation binding on bandContainer.
   */
  private boolean onShouldShowAnimationChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
      return true;
    } 
  }
  
  /**
   * Bit 0x40 refreshes only the opponent score text.
   */
  private boolean onOpponentScoreChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
      return true;
    } 
  }
  
  /**
   * Bit 0x80 refreshes only the empty band container's visibility.
   */
  private boolean onShouldShowH2HEmptyBandChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x80L;
      return true;
    } 
  }
  
  /**
   * Bit 0x100 refreshes only the self score text.
   */
  private boolean onSelfScoreChanged(int fieldId) {
    switch (fieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x100L;
      return true;
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a change that arrives while views are
    // being written sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // vm may be null, in which case every read below falls back to null, false, 0 or a null
    // listener.
    ChatListH2HBandVM chatListH2HBandVM = this.vm;
    float opponentNamePadding = 0.0F;
    int selfScoreColor;
    Boolean shouldShowH2HBand;
    int opponentScoreColor;
    AnimationListener animListener;
    int fadeInAnimation;
    Boolean shouldShowH2HEmptyBand;
    Boolean selfWinning;
    boolean isSelfWinning;
    boolean hideAnimation;
    int selfNameColor;
    String selfScore;
    String opponentTeamName;
    String opponentScore;
    int opponentNameColor;
    boolean isOpponentWinning;
    Drawable opponentNameDrawable;
    // 0x3FF covers every source bit from the view model through a full invalidation; when none is
    // set, the else branch gives every value its default.
    if ((0x3FFL & dirtyFlags) != 0L) {
      // 0x203 means the view model, the selfWinning field or a full invalidation changed.
      long selfWinningDirty = dirtyFlags & 0x203L;
      if (selfWinningDirty != 0L) {
        ObservableField selfWinningField;
        if (chatListH2HBandVM != null) {
          selfWinningField = chatListH2HBandVM.isSelfWinning();
        } else {
          selfWinningField = null;
        } 
        // Re-registering slot 1 on each recompute moves the listener to the current view model's
        // field, or drops it when the field is null.
        updateRegistration(1, selfWinningField);
        if (selfWinningField != null) {
          selfWinning = (Boolean)selfWinningField.get();
        } else {
          selfWinning = null;
        } 
        // safeUnbox turns a null Boolean into false, so a missing field shows the non-winning
        // style.
        isSelfWinning = ViewDataBinding.safeUnbox(selfWinning);
        if (selfWinningDirty != 0L) {
          long fontFlags;
          long boldFlag;
          if (isSelfWinning) {
            // These extra bits record which branch was taken, and the font lookups after this
            // block test them. For example, a winning self adds 0x8000 (medium font) and 0x8000000
            // (bold font), while a non-winning self adds 0x4000 and 0x4000000 (regular font).
            fontFlags = dirtyFlags | 0x800L | 0x8000L | 0x80000L;
            boldFlag = 134217728L;
          } else {
            fontFlags = dirtyFlags | 0x400L | 0x4000L | 0x40000L;
            boldFlag = 67108864L;
          } 
          dirtyFlags = fontFlags | boldFlag;
        } 
        // The name and score both switch between the winning and primary color resources on the
        // same flag.
        selfNameColor = isSelfWinning ? getColorFromResource(this.selfNameText, com.app.dream11Pro.R.color.chat_list_text_winning) : getColorFromResource(this.selfNameText, com.app.dream11Pro.R.color.chat_list_text_primary);
        selfScoreColor = isSelfWinning ? getColorFromResource(this.selfScoreText, com.app.dream11Pro.R.color.chat_list_text_winning) : getColorFromResource(this.selfScoreText, com.app.dream11Pro.R.color.chat_list_text_primary);
      } else {
        selfWinning = null;
        isSelfWinning = false;
        selfNameColor = 0;
        selfScoreColor = 0;
      } 
      // 0x221 means the view model, shouldShowAnimation or a full invalidation changed. The
      // animation resource and listener come from plain getters, so only the boolean is
      // registered, in slot 5.
      if ((dirtyFlags & 0x221L) != 0L) {
        ObservableBoolean shouldShowAnimation;
        if (chatListH2HBandVM != null) {
          fadeInAnimation = chatListH2HBandVM.getFadeInAnimation();
          shouldShowAnimation = chatListH2HBandVM.getShouldShowAnimation();
          animListener = chatListH2HBandVM.getAnimListener();
        } else {
          fadeInAnimation = 0;
          shouldShowAnimation = null;
          animListener = null;
        } 
        updateRegistration(5, shouldShowAnimation);
        // hideAnimation is true when the flag is absent or false; for example,
        // shouldShowAnimation.get() returning true gives false.
        hideAnimation = !(shouldShowAnimation != null ? shouldShowAnimation.get() : false);
      } else {
        hideAnimation = false;
        fadeInAnimation = 0;
        animListener = null;
      } 
      long opponentWinningDirty = dirtyFlags & 0x205L;
      if (opponentWinningDirty != 0L) {
        ObservableField opponentWinningField;
        if (chatListH2HBandVM != null) {
          opponentWinningField = chatListH2HBandVM.isOpponentWinning();
        } else {
          opponentWinningField = null;
        } 
        updateRegistration(2, opponentWinningField);
        isOpponentWinning = ViewDataBinding.safeUnbox(opponentWinningField != null ? (Boolean)opponentWinningField.get() : null);
        if (opponentWinningDirty != 0L) {
          long fontFlags;
          long boldFlag;
          if (isOpponentWinning) {
            // For the opponent, a winning side adds 0x200000 (medium) and 0x2000000 (bold), and a
            // non-winning side adds 0x100000 and 0x1000000 (regular), which the font lookups below
            // test.
            fontFlags = dirtyFlags | 0x2000L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L;
            boldFlag = 536870912L;
          } else {
            fontFlags = dirtyFlags | 0x1000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L;
            boldFlag = 268435456L;
          } 
          dirtyFlags = fontFlags | boldFlag;
        } 
        opponentNameColor = isOpponentWinning ? getColorFromResource(this.opponentNameText, com.app.dream11Pro.R.color.chat_list_text_winning) : getColorFromResource(this.opponentNameText, com.app.dream11Pro.R.color.chat_list_text_primary);
        // The padding dimension and the left trophy drawable change together with the win state; a
        // null drawable removes the trophy when the opponent is not winning.
        opponentNamePadding = this.opponentNameText.getResources().getDimension(isOpponentWinning ? com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding_winning : com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding);
        opponentNameDrawable = isOpponentWinning ? AppCompatResources.getDrawable(this.opponentNameText.getContext(), com.app.dream11Pro.R.drawable.ic_vector_trophy_vs) : null;
        if (isOpponentWinning) {
          opponentScoreColor = getColorFromResource(this.opponentScoreText, com.app.dream11Pro.R.color.chat_list_text_winning);
        } else {
          opponentScoreColor = getColorFromResource(this.opponentScoreText, com.app.dream11Pro.R.color.chat_list_text_primary);
        } 
      } else {
        opponentScoreColor = 0;
        isOpponentWinning = false;
        opponentNameColor = 0;
        opponentNameDrawable = null;
      } 
      if ((dirtyFlags & 0x209L) != 0L) {
        ObservableField opponentTeamNameField;
        if (chatListH2HBandVM != null) {
          opponentTeamNameField = chatListH2HBandVM.getOpponentTeamName();
        } else {
          opponentTeamNameField = null;
        } 
        updateRegistration(3, opponentTeamNameField);
        if (opponentTeamNameField != null) {
          opponentTeamName = (String)opponentTeamNameField.get();
        } else {
          opponentTeamName = null;
        } 
      } else {
        opponentTeamName = null;
      } 
      if ((dirtyFlags & 0x211L) != 0L) {
        ObservableField shouldShowH2HBandField;
        if (chatListH2HBandVM != null) {
          shouldShowH2HBandField = chatListH2HBandVM.getShouldShowH2HBand();
        } else {
          shouldShowH2HBandField = null;
        } 
        updateRegistration(4, shouldShowH2HBandField);
        if (shouldShowH2HBandField != null) {
          shouldShowH2HBand = (Boolean)shouldShowH2HBandField.get();
        } else {
          shouldShowH2HBand = null;
        } 
      } else {
        shouldShowH2HBand = null;
      } 
      if ((dirtyFlags & 0x241L) != 0L) {
        ObservableField opponentScoreField;
        if (chatListH2HBandVM != null) {
          opponentScoreField = chatListH2HBandVM.getOpponentScore();
        } else {
          opponentScoreField = null;
        } 
        updateRegistration(6, opponentScoreField);
        Integer score = opponentScoreField != null ? (Integer)opponentScoreField.get() : null;
        // The Integer score is turned into text by appending it to an empty builder; for example,
        // 42 gives "42".
        opponentScore = new StringBuilder("").append(score).toString();
      } else {
        opponentScore = null;
      } 
      if ((dirtyFlags & 0x281L) != 0L) {
        ObservableField shouldShowH2HEmptyBandField;
        if (chatListH2HBandVM != null) {
          shouldShowH2HEmptyBandField = chatListH2HBandVM.getShouldShowH2HEmptyBand();
        } else {
          shouldShowH2HEmptyBandField = null;
        } 
        updateRegistration(7, shouldShowH2HEmptyBandField);
        if (shouldShowH2HEmptyBandField != null) {
          shouldShowH2HEmptyBand = (Boolean)shouldShowH2HEmptyBandField.get();
        } else {
          shouldShowH2HEmptyBand = null;
        } 
      } else {
        shouldShowH2HEmptyBand = null;
      } 
      if ((dirtyFlags & 0x301L) != 0L) {
        ObservableField selfScoreField;
        if (chatListH2HBandVM != null) {
          selfScoreField = chatListH2HBandVM.getSelfScore();
        } else {
          selfScoreField = null;
        } 
        updateRegistration(8, selfScoreField);
        Integer score = selfScoreField != null ? (Integer)selfScoreField.get() : null;
        selfScore = new StringBuilder("").append(score).toString();
      } else {
        selfScore = null;
      } 
    } else {
      selfScoreColor = 0;
      shouldShowH2HBand = null;
      opponentScoreColor = 0;
      animListener = null;
      fadeInAnimation = 0;
      shouldShowH2HEmptyBand = null;
      selfWinning = null;
      isSelfWinning = false;
      opponentNamePadding = 0.0F;
      hideAnimation = false;
      opponentNameDrawable = null;
      selfNameColor = 0;
      selfScore = null;
      opponentTeamName = null;
      opponentScore = null;
      opponentNameColor = 0;
      isOpponentWinning = false;
    } 
    // The winning-state flags set above decide which fonts have to be looked up.
    int mediumFont;
    // 0x208000 is set only when the self side (0x8000) or the opponent (0x200000) is winning, so
    // the medium font is fetched only if some view will use it.
    if ((dirtyFlags & 0x208000L) != 0L && chatListH2HBandVM != null) {
      mediumFont = chatListH2HBandVM.getMediumFont();
    } else {
      mediumFont = 0;
    } 
    int boldFont;
    // The bold font is needed only for a winning score, marked by 0x8000000 for self or 0x2000000
    // for the opponent.
    if ((dirtyFlags & 0xA000000L) != 0L && chatListH2HBandVM != null) {
      boldFont = chatListH2HBandVM.getBoldFont();
    } else {
      boldFont = 0;
    } 
    int regularFont;
    // The regular font is needed only when either side is not winning. For example, with self
    // winning and the opponent not winning, all three fonts are fetched.
    if ((dirtyFlags & 0x5104000L) != 0L && chatListH2HBandVM != null) {
      regularFont = chatListH2HBandVM.getRegularFont();
    } else {
      regularFont = 0;
    } 
    long selfWinningChanged = dirtyFlags & 0x203L;
    int selfNameFont;
    int selfScoreFont;
    if (selfWinningChanged != 0L) {
      // The winning side gets a bold score and a medium name, and the other side gets regular for
      // both; for example, isSelfWinning true gives selfScoreFont = boldFont and selfNameFont =
      // mediumFont.
      selfScoreFont = isSelfWinning ? boldFont : regularFont;
      selfNameFont = isSelfWinning ? mediumFont : regularFont;
    } else {
      selfNameFont = 0;
      selfScoreFont = 0;
    } 
    long opponentWinningChanged = dirtyFlags & 0x205L;
    int opponentScoreFont;
    int opponentNameFont;
    if (opponentWinningChanged != 0L) {
      opponentScoreFont = isOpponentWinning ? boldFont : regularFont;
      opponentNameFont = isOpponentWinning ? mediumFont : regularFont;
    } else {
      opponentScoreFont = 0;
      opponentNameFont = 0;
    } 
    // Views are written only for groups whose bits were dirty, so a change to one score leaves
    // colors and fonts untouched.
    if (selfWinningChanged != 0L) {
      // The icon's visibility follows the raw Boolean rather than the unboxed value.
      BindingAdaptersKt.bindVisibility(this.selfWinningIcon, selfWinning);
      this.selfNameText.setTextColor(selfNameColor);
      BindingAdaptersKt.setTextFontResource(this.selfNameText, selfNameFont);
      this.selfScoreText.setTextColor(selfScoreColor);
      BindingAdaptersKt.setTextFontResource(this.selfScoreText, selfScoreFont);
    } 
    if ((dirtyFlags & 0x221L) != 0L)
      BindingAdaptersKt.setAnimationFile(this.bandContainer, fadeInAnimation, hideAnimation, animListener, null); 
    if ((0x211L & dirtyFlags) != 0L)
      BindingAdaptersKt.bindVisibility(this.h2hBandLayout, shouldShowH2HBand); 
    if ((0x281L & dirtyFlags) != 0L)
      BindingAdaptersKt.bindVisibility(this.h2hEmptyBandContainer, shouldShowH2HEmptyBand); 
    if (opponentWinningChanged != 0L) {
      this.opponentScoreText.setTextColor(opponentScoreColor);
      BindingAdaptersKt.setTextFontResource(this.opponentScoreText, opponentScoreFont);
      TextViewBindingAdapter.setDrawableLeft(this.opponentNameText, opponentNameDrawable);
      ViewBindingAdapter.setPaddingLeft(this.opponentNameText, opponentNamePadding);
      this.opponentNameText.setTextColor(opponentNameColor);
      BindingAdaptersKt.setTextFontResource(this.opponentNameText, opponentNameFont);
    } 
    if ((0x241L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.opponentScoreText, opponentScore); 
    if ((dirtyFlags & 0x209L) != 0L)
      TextViewBindingAdapter.setText(this.opponentNameText, opponentTeamName); 
    if ((dirtyFlags & 0x301L) != 0L)
      TextViewBindingAdapter.setText(this.selfScoreText, selfScore); 
  }
}
