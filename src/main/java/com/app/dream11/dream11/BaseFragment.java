/*
 * Base fragment that ties each screen into shared app services. On creation it builds an
 * AppController, takes the data provider from DreamApplication, restores the saved screen name and
 * send-event flag, and records the current screen name from a ScreenName annotation or the class
 * name. onStart reports a screen view to AnalyticsTracker unless sending is turned off, and
 * onAttach and onDetach add and remove a user-log lifecycle observer on the host activity. Error,
 * snackbar, toolbar and flow helpers delegate to ErrorHandler, SnackbarHelper and the host
 * BaseActivity, so most of them need the fragment attached to a BaseActivity.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import java.lang.annotation.Annotation;
import java.util.Map;

import common.AnalyticsTracker;
import common.AppController;
import common.CoreComponent;
import common.CoreComponentProvider;
import common.ErrorInfo;
import o.ErrorHandler;
import common.ScreenLogger;
import core.ScreenName;
import o.SnackbarHelper;
import common.TitleDelegate;

public class BaseFragment extends Fragment implements CoreComponentProvider {


  protected ScreenLogger logger = new ScreenLogger(this);
  private static final String EXTRA_SCREEN_NAME = "screen_name";
  private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";
  /**
   * Empty means sendEvents falls back to the class's simple name; kept across recreation through
   * onSaveInstanceState and restoreBundleParams.
   */
  private String mScreenName = "";
  private boolean mShouldSendEvent = true;

  protected AppController appController;

  protected IAppDataProvider provider;
  /**
   * Null until the first setFlowState call, which stores the state without calling onNewFlowState.
   */
  private FlowState flowState;
  /**
   * Subclasses assign this; BaseFragmentMVP sets it in onCreateView and clears it in
   * onDestroyView.
   */
  protected View rootView = null;
  private final UserLogLifecycleObserver userLogObsvr;

  {
    // An instance initializer runs before any constructor body, so the observer exists before
    // onAttach registers it; it is tagged with the runtime subclass name, not "BaseFragment".
    userLogObsvr = new UserLogLifecycleObserver(getClass().getSimpleName(),
        DreamApplication.getUserLogger());
  }

  // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
  // Fragment Lifecycle callback
  // ~~~~~~~~~~~~~~~~~~~~~~~~~~~

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    appController = new AppController();
    provider = DreamApplication.getInstance().getAppDataProvider();
    // On first creation the bundle is null, so the field defaults stay.
    restoreBundleParams(savedInstanceState);
    // This no-argument overload only updates appController's current screen and does not touch
    // mScreenName.
    setScreenName();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so each return to the foreground logs another screen view while
    // mShouldSendEvent is true.
    sendEvents();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Needs a BaseActivity host, since getBaseActivity casts getActivity().
    getBaseActivity().getLifecycle().addObserver(userLogObsvr);
  }

  public void setOverFlowIcon() {
    Drawable overFlowDrawable = ContextCompat.getDrawable(getContext(),R.drawable.overflow_help);
    if(getBaseActivity()!=null && getBaseActivity().getToolbar()!=null) {
      getBaseActivity().getToolbar().setOverflowIcon(overFlowDrawable);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
      outState.putString(EXTRA_SCREEN_NAME, mScreenName);
    }
    super.onSaveInstanceState(outState);
  }

  private void restoreBundleParams(Bundle bundle) {
    if (bundle != null) {
      // The defaults "" and true match the field initializers, so a bundle without these keys
      // behaves like a fresh fragment.
      mScreenName = bundle.getString(EXTRA_SCREEN_NAME, "");
      mShouldSendEvent = bundle.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
    }
  }

  public BaseActivity getBaseActivity() {
    // Returns null while detached; a host that is not a BaseActivity makes the cast throw
    // ClassCastException.
    return (BaseActivity) getActivity();
  }

  public void showError(View rootView, ErrorModel errorModel) {
    ErrorHandler.getInstance().showError(rootView, errorModel);
  }

  public void showError(final View view, ErrorInfo errorInfo) {
    // Repackages the ErrorInfo title and message into the same ErrorModel shape that the String
    // overloads build, with an empty first argument.
    ErrorHandler.getInstance().showError(view, new ErrorModel("", errorInfo.getTitle(), errorInfo.getMessage()));
  }

  public void showError(View rootView, ErrorModel errorModel, boolean isSuccess) {
    ErrorHandler.getInstance().showError(rootView, errorModel, isSuccess);
  }

  public void showSnackBar(View view, String title, String message, boolean isSuccess) {
    SnackbarHelper.show(getContext(), view, title, message, isSuccess);
  }

  public void showWarningSnackBar(View view, String title, String message) {
    SnackbarHelper.showWarning(getContext(), view, title, message);
  }

  public void showError(View rootView, String title, String message) {
    ErrorModel errorModel = new ErrorModel("", title, message);
    showError(rootView, errorModel);
  }

  public void showError(View rootView, String title, String message, boolean isSuccess) {
    ErrorModel errorModel = new ErrorModel("", title, message);
    showError(rootView, errorModel, isSuccess);
  }

  public void showError(View view, Throwable e) {
    showError(view, ErrorHandler.getInstance().toErrorModel(e));
  }

  public void setTitle(String toolbarHeading) {
    // Inside a TitleDelegate parent the method returns at once and leaves the toolbar as it is.
    if (getParentFragment() != null && getParentFragment() instanceof TitleDelegate) {
      return;
    }

    showToolBar();
    if (getBaseActivity() == null) {
      return;
    }
    // Setting a title always brings back the back arrow.
    getBaseActivity().showBackArrow();

    CustomTextView customTextView = getBaseActivity().findViewById(R.id.tvToolbarText);
    if (customTextView != null) {
      // The text view is shown with zero padding, and both toolbar image views are hidden below,
      // so the title takes the image's place.
      customTextView.setPadding(0, 0, 0, 0);
      customTextView.setVisibility(View.VISIBLE);
      customTextView.setText(toolbarHeading);
    }

    View toolbarImage = getBaseActivity().findViewById(R.id.ivToolbarImage);
    if (toolbarImage != null) {
      toolbarImage.setVisibility(View.GONE);
    }

    if (getBaseActivity().getToolbarImage() != null) {
      getBaseActivity().getToolbarImage().setVisibility(View.GONE);
    }
  }

  public void showBackArrow() {
    getBaseActivity().showBackArrow();
  }

  public void showToolBar() {
    if (getBaseActivity() != null) {
      getBaseActivity().showToolbar();
    }
  }

  public void hideToolBar() {
    if (getBaseActivity() != null) {
      getBaseActivity().hideToolbar();
    }
  }

  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onResume() {
    ScreenLogger.log("resumed " + getClass().getSimpleName());
    super.onResume();
    // Repeated on each resume so appController holds the screen of whichever fragment resumed
    // last.
    setScreenName();
  }

  @Override
  public void onPause() {
    ScreenLogger.log("paused " + getClass().getSimpleName());
    super.onPause();
  }

  /**
   * Sets screen name from {@link ScreenName} annotation
   */
  private void setScreenName() {
    // Falls back to the simple class name; if the class carries @ScreenName(name = "X"), the loop
    // replaces it with "X".
    String screenName = getClass().getSimpleName();
    try {
      Annotation[] annotations = this.getClass().getAnnotations();
      for (Annotation annotation : annotations) {
        if (annotation instanceof ScreenName) {
          screenName = ((ScreenName) annotation).name();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Skipped while appController has not yet been created in onCreate.
    if (null != appController) {
      appController.setCurrentScreenName(screenName);
    }
  }

  protected void performFlowOperation(FlowState state) {
    getBaseActivity().performFlowOperation(state);
  }

  public void setFlowState(FlowState state) {
    // Only replacing an existing state notifies: a first call stores the state silently, and a
    // second call passes the new state to onNewFlowState.
    boolean flowStateIsSet = flowState != null;
    flowState = state;
    if (flowStateIsSet) {
      onNewFlowState(flowState);
    }
  }

  public void changeStatusBarColor(int statusBarChecker) {
    this.getBaseActivity().setStatusBarColor(statusBarChecker);
  }

  public FlowState getFlowState() {
    return flowState;
  }

  /**
   * @return Whether screen loaded events are sent. <b>Default: true.</b>
   * Use {@link BaseFragment#setShouldSendEvent(boolean)} to update this default
   */

  protected boolean shouldSendEvents() {
    return mShouldSendEvent;
  }

  public void sendEvents() {
    if (shouldSendEvents()) {

      // TextUtils.isEmpty is true for both null and "", so either case tracks the class's simple
      // name.
      String screenName =
          TextUtils.isEmpty(mScreenName) ? getClass().getSimpleName() : mScreenName;

      AnalyticsTracker
          .trackScreen(screenName, getExtraScreenLoadedParams());
    }

  }

  public void setShouldSendEvent(boolean shouldSendEvent) {
    mShouldSendEvent = shouldSendEvent;
  }

  public void setScreenName(String screenName) {
    mScreenName = screenName;
  }

  /**
   * @return Name of the active screen
   */
  public String getActiveScreenName() {
    // Always the simple class name, regardless of mScreenName or any ScreenName annotation.
    return getClass().getSimpleName();
  }

  /**
   * @return Name of the screen name
   */
  public String getScreenName() {
    return mScreenName;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
  }

  @Override
  public CoreComponent provideCoreComponent() {
    return getBaseActivity().provideCoreComponent();
  }

  public void onNewFlowState(FlowState flowState) {
    // default implementation not present
  }


  @Override
  public void onDestroyView() {
    // Runs before super.onDestroyView so the view is detached from its parent while the references
    // still exist.
    removeViewFragment();
    super.onDestroyView();

  }


  private void removeViewFragment() {
    // getView takes priority; rootView is cleared only on the fallback path.
    View view = getView();
    if (view != null) {
      removeView(view);
    } else if (rootView != null) {
      removeView(rootView);
      rootView = null;
    }
  }

  public View getRootView() {
    return rootView;
  }

  private void removeView(View view) {
    // Assumes the parent is a ViewGroup; a view with no parent is left alone.
    ViewGroup parent = (ViewGroup) (view.getParent());
    if (null != parent) {
      parent.removeView(view);
    }
  }

  protected Map<String, Object> getExtraScreenLoadedParams() {
    // Null means the tracked screen view carries no extra parameters; subclasses override this to
    // add some.
    return null;
  }

  public boolean shouldShowChatNotification(String channelId) {
    return false;
  }
}
