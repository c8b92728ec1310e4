/*
 * Process-wide singleton that turns failures into ErrorModel objects, shows them as top snackbars
 * or dialogs, and reports server errors as analytics events. The hosting screen registers itself
 * through setActivity and is held weakly, so each UI method reads it at call time and some skip
 * their work when it is gone. toErrorModel and attachEndpoint normalize a Throwable into a model
 * that showError can display, while handleFailure handles ErrorFeatureResponse events. The forced
 * re-login dialog is cached in a field and reset once the user is sent to login.
 */
package o;

import android.app.Activity;
import android.view.View;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.FlipNavigate;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.utils.FlowStates;
import com.alralin.ui.widgets.topsnackbar.TSnackbar;
import com.garmeza.feature.react.ReactRoute;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Collections;

import common.AppController;
import common.CommonUtils;
import common.ErrorInfo;
import common.FlowRouter;
import common.TextLocalizer;
import core.LoginController;
import retrofit2.HttpException;

public class ErrorHandler {
  private static final Object LOCK = new Object();
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
   * to other threads.
   */
  private static volatile ErrorHandler instance = null;
  /**
   * Starts as an empty reference, so get() returns null until setActivity is called; being weak,
   * it never keeps a destroyed activity alive.
   */
  private WeakReference<BaseActivity> activityRef = new WeakReference<BaseActivity>(null);
  /**
   * Cached re-login dialog tied to the activity it was built for; navigateToLogin sets it back to
   * null.
   */
  private InfoDialog loadingDialog = null;

  private ErrorHandler() {
  }

  public static ErrorHandler getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new ErrorHandler();
        }
      }
    }
    return instance;
  }

  public void setActivity(BaseActivity activity) {
    // Replaces the reference outright; passing null makes the methods that check for a missing
    // activity do nothing.
    this.activityRef = new WeakReference<BaseActivity>(activity);
  }

  public void showError(View view, ErrorModel errorModel) {
    showError(view, errorModel, false);
  }

  /**
   * Picks one presentation by priority: the login-required code beats everything, then bombShell
   * shows the server title and text in the highlight color, then an HTTP code of 500 or more shows
   * the server text for MG0119 or else a fixed apology, both without a title; all other errors
   * show title and text in the accent color. Example: code 503 with any other msgCode shows the
   * apology.
   */
  public void showError(View rootView, ErrorModel error, boolean bombShell) {
    // Any exception, including one caused by a missing activity or error, is printed and
    // swallowed, so callers never see a failure from here.
    try {
      BaseActivity activity = activityRef.get();
      if (AppConstants.LOGIN_REQUIRED_MSG_CODE.equals(error.getError().getMsgCode())) {
        showLoginDialog();
      } else if (bombShell) {
        showSnackbar(rootView, error.getError().getMsgTitle(), error.getError().getMsgText(),
            activity.getResources().getColor(com.app.dream11Pro.R.color.snackbar_highlight));
      } else if (error.getError().getHttpCode() >= 500) {
        if ("MG0119".equalsIgnoreCase(error.getError().getMsgCode())) {
          showSnackbar(rootView, "", error.getError().getMsgText(),
              activity.getResources().getColor(com.app.dream11Pro.R.color.blue_accent));
        } else {
          showSnackbar(rootView, "", "Sorry, we have an issue. We’ll be back in no time!", activity.getResources().getColor(com.app.dream11Pro.R.color.blue_accent));
        }

      } else {
        showSnackbar(rootView, error.getError().getMsgTitle(), error.getError().getMsgText(),
            activity.getResources().getColor(com.app.dream11Pro.R.color.blue_accent));
      }
      // Bombshell errors are never logged; for the rest, logApiError itself records only codes
      // above 499.
      if (error != null && error.getError() != null && !bombShell) {
        logApiError(error.getError().getApiEndPoint(), error.getError().getHttpCode());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Records only server errors, since httpCode must exceed 499: 500 is logged and 499 is not. Only
   * the path of the endpoint is sent, so an endpoint with path /v1/teams and a query string
   * reports just /v1/teams. A malformed or null endpoint makes URI.create throw, and the event is
   * dropped.
   */
  public static void logApiError(String apiEndPoint, int httpCode) {
    try {
      if (httpCode > 499) {
        NewEvents receivedApiErrorMetric = new NewEvents("Client received API Error", EventCategory.$UNKNOWN);
        URI uri = URI.create(apiEndPoint);
        receivedApiErrorMetric.addProperty("statusCode", httpCode);
        receivedApiErrorMetric.addProperty("api", uri.getPath());
        new AppController().trackEvent(receivedApiErrorMetric);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void handleFailure(View rootView, ErrorFeatureResponse errorEvent) {
    BaseActivity activity = activityRef.get();
    if (errorEvent != null) {
      // Logging comes before the 403 check, so a 403 still reaches logApiError (which ignores it
      // because it is below 500) but shows nothing to the user.
      logApiError(errorEvent.getEndpoint(), errorEvent.getStatusCode());
      if (errorEvent.getStatusCode() == 403) {
        return;
      }
      // SHOW_LOGOUT forces the re-login dialog, SHOW_LOGIN_ERROR_DIALOG opens the login-failed
      // confirm dialog, and every other action shows a snackbar.
      switch (errorEvent.getAction()) {
        case SHOW_LOGOUT:
          showLoginDialog();
          break;
        case SHOW_LOGIN_ERROR_DIALOG:
          // The dialog and the snackbar both need an ErrorInfo payload; any other payload is
          // dropped without notice.
          if (errorEvent.getData() instanceof ErrorInfo) {
            showErrorDialog((ErrorInfo) errorEvent.getData());
          }
          break;
        default:
          if (errorEvent.getData() instanceof ErrorInfo) {
            showSnackbar(rootView, ((ErrorInfo) errorEvent.getData()).getTitle(), ((ErrorInfo) errorEvent.getData()).getMessage(), activity.getResources().getColor(com.app.dream11Pro.R.color.blue_accent));
          }
          break;
      }
    }
  }

  /**
   * Stamps the failing endpoint so that a later logApiError call can report its path; a model
   * without an inner error is returned unchanged.
   */
  public ErrorModel attachEndpoint(String endpoint, Throwable error) {
    ErrorModel errorModel = toErrorModel(error);
    if (errorModel != null && errorModel.getError() != null) {
      errorModel.getError().setApiEndPoint(endpoint);
    }
    return errorModel;
  }

  /**
   * An ErrorModel thrown directly or as the direct cause is returned as it is, without an inner
   * exception set. A Retrofit HttpException is parsed from its response, an ApolloHttpException is
   * copied, and anything else falls through to a default model.
   */
  public ErrorModel toErrorModel(Throwable error) {
    if (error instanceof ErrorModel) {
      return (ErrorModel) error;
    }
    if (error.getCause() != null && error.getCause() instanceof ErrorModel) {
      return (ErrorModel) error.getCause();
    }
    ErrorModel errorModel = null;
    try {
      if (error != null) {
        if (error instanceof HttpException) {
          errorModel = ErrorModelResolver.resolve(((HttpException) error).response());
          if (errorModel == null) {
            errorModel = new ErrorModel("", DreamApplication.getInstance().getString(com.app.dream11Pro.R.string.something_went_wrong_pls_try_again));
          }
          // Set after the fallback so that even the generic model carries the status, which
          // showError uses to choose the 5xx branch.
          errorModel.getError().setHttpCode(((HttpException) error).code());
        }
        if (error instanceof ApolloHttpException) {
          errorModel = fromApolloException((ApolloHttpException) error);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (errorModel == null) {
      // When offline, the model gets the generic retry message; when online with nothing resolved,
      // it gets an empty default ErrorModel.
      if (!DeviceInfo.INSTANCE.isNetworkAvailable(DreamApplication.getAppContext())) {
        errorModel = new ErrorModel("", DreamApplication.getInstance().getString(com.app.dream11Pro.R.string.something_went_wrong_pls_try_again));
      } else {
        errorModel = new ErrorModel();
      }
    }
    if (error != null) {
      // Keeps the original Throwable on the model, so the cause can still be read after
      // normalizing.
      errorModel.getError().setInnerException(error);
    }
    return errorModel;
  }

  /**
   * Only the code and message are copied; the title and msgCode keep whatever defaults ErrorModel
   * has.
   */
  public static ErrorModel fromApolloException(ApolloHttpException error) {
    ErrorModel errorModel = new ErrorModel();
    errorModel.getError().setHttpCode(error.code());
    errorModel.getError().setMessage(error.getMessage());
    return errorModel;
  }


  /**
   * The positive button starts the login flow, the negative one opens the help page and tracks the
   * click with the error message, and the cross does nothing. It is skipped if no activity is
   * registered.
   */
  private void showErrorDialog(final ErrorInfo message) {
    final BaseActivity baseActivity = activityRef.get();
    if (baseActivity == null) {
      return;
    }
    ConfirmDialog invitePopup = new ConfirmDialog(
        baseActivity, new ConfirmDialog.Listener() {
      @Override
      public void onPositiveButtonClicked() {
        onLoginRequested();
      }

      @Override
      public void onNegativeButtonClicked() {
        CommonUtils.openWebPage(baseActivity, "HELP", "https://support.example/hc/en-us/articles/360020774352");
        new LoginEventTracker().trackHelpClicked(message.getMessage());
      }

      @Override
      public void onCrossButtonClicked() {

      }
    }, baseActivity.getString(com.app.dream11Pro.R.string.login_failed),
        baseActivity.getString(com.app.dream11Pro.R.string.please_check_your_internet_connection),
        baseActivity.getString(com.app.dream11Pro.R.string.try_again),
        baseActivity.getString(com.app.dream11Pro.R.string.contact_support), null, Integer.valueOf(com.app.dream11Pro.R.drawable.ic_vector_spot_illustrations), false);
    invitePopup.show();

  }

  /**
   * Reads the activity again at click time, so if the activity is gone by then the click does
   * nothing.
   */
  private void onLoginRequested() {
    BaseActivity activity = activityRef.get();
    if (activity != null) {
      FlowState flowState = new FlowState(FlowStates.LOGIN);
      activity.performFlowOperation(flowState);
    }
  }

  public void showLoginDialog() {
    showLoginDialog(activityRef.get());
  }

  private static boolean isUserLoggedOut() {
    return !DreamApplication.getInstance().getAppComponent().getLoginFeature().isUserLoggedIn();
  }

  /**
   * Does nothing if the activity is finishing or the user is already logged out. The dialog is
   * built once per activity and reused until navigateToLogin clears it, so repeated calls for
   * the same activity show at most one.
   * Logout is still tracked on every call that passes the checks.
   */
  public void showLoginDialog(final Activity activity) {
    if (activity != null && !activity.isFinishing()) {
      if (isUserLoggedOut()) {
        return;
      }
      final LoginController authManager = new LoginController();
      new LoginEventTracker().trackLogout("auto");
      // Rebuilt when the cached dialog belongs to another activity, because it was created with
      // that activity as its context.
      if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
        loadingDialog = new InfoDialog(activity, () -> navigateToLogin(activity, authManager), activity.getString(com.app.dream11Pro.R.string.login_dialog_heading), activity.getString(com.app.dream11Pro.R.string.login_dialog_detail), activity.getString(com.app.dream11Pro.R.string.login), com.app.dream11Pro.R.drawable.ic_vector_spot_illustrations);
        loadingDialog.setOwnerActivity(activity);
        // Not cancelable, so the only way out is the login button, which runs navigateToLogin.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
      }
      if (!loadingDialog.isShowing()) {
        loadingDialog.show();
      }
    }
  }

  /**
   * Clears the session only while the activity is still alive, calls getSignupData, then routes. A
   * ReactHomeActivity opens the PreLogin route and clears the stack; any other activity runs the
   * LOGIN_SELECTION flow as a fresh task. Resetting loadingDialog last lets the next
   * showLoginDialog call build a new dialog.
   */
  void navigateToLogin(Activity activity, LoginController authManager) {
    if (!activity.isFinishing()) {
      authManager.getSessionStore().clear();
    }
    authManager.getUserRepository().getSignupData();

    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) activity)
          .openRoute(Collections.emptyMap(), ReactRoute.PreLogin.name(), FlipNavigate.CLEAR_STACK);
    } else {
      FlowState flowState = new FlowState(FlowStates.LOGIN_SELECTION);
      flowState.clearTask();
      flowState.putExtra("shouldStartActivity", true);
      FlowRouter.INSTANCE.performFlow(flowState, activity);
    }
    loadingDialog = null;
  }


  private static void showSnackbar(View rootView, String title,
                                   String message, int color) {
    // A null rootView shows nothing; the title and message are localized with the view's context
    // before display.
    if (rootView != null) {
      TSnackbar
          .make(rootView, TextLocalizer.localize(rootView.getContext(), title),
              TextLocalizer.localize(rootView.getContext(), message), 0).setBackgroundColor(color).showActionButton()
          .setDuration(0)
          .show();
    }
  }

  public void showNetworkError() {
    try {
      BaseActivity activity = activityRef.get();
      // Needs a registered activity for its root view, and the no-internet model then goes through
      // the normal showError branches.
      if (activity != null) {
        showError(activity.getRootView(), new ErrorModel(DreamApplication.getInstance().getString(com.app.dream11Pro.R.string.no_internet)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
